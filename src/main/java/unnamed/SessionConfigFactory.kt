package unnamed

class SessionConfigFactory {

    fun buildSession(
        timestamp: Long,
        configurations: SessionConfigurations = com.instabug.library.sessionV3.di.a.t()
    ): SessionBatch? {
        // Returns null when configurations are disabled.
        return configurations
            .takeIf { it.isEnabled } // no batch is built while disabled
            ?.run {
                val maxCount = maxItemsCount
                // A null load becomes an empty list, giving a batch with zero items and zero
                // remaining.
                val items = SessionItemSource.load(1.0f) ?: emptyList()
                // Strictly greater: exactly maxCount items are all kept with 0 remaining. With 15
                // items and maxCount 10, the batch holds 10 and remaining is 5.
                val hasRemaining = items.size > maxCount
                val factory = SessionBatch.factory
                val sessionItems = factory.limitItems(hasRemaining, items, maxCount)
                val remainingCount = factory.remainingCount(hasRemaining, items, maxCount)
                SessionBatch(timestamp, sessionItems, remainingCount)
            }
    }

    /**
     * @return the first [maxCount] entries of [items] when [hasRemaining] is set, otherwise [items] unchanged
     */
    fun limitItems(hasRemaining: Boolean, items: List<Any?>, maxCount: Int): List<Any?> {
        return if (hasRemaining) {
            items.take(maxCount)
        } else {
            items
        }
    }

    /**
     * when [hasRemaining] is set, returns how many entries of [items] exceed [maxCount], otherwise 0
     */
    fun remainingCount(hasRemaining: Boolean, items: List<Any?>, maxCount: Int): Int {
        // Gives 0 whenever hasRemaining is false, even if items exceeds maxCount.
        return hasRemaining.takeIf { it }
            ?.run {
                items.size - maxCount
            } ?: 0
    }
}
