package unnamed

import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import coil.memory.MemoryCache
import java.lang.ref.WeakReference

internal class LruBitmapCache :  BitmapMemoryCache {
    /**
     * Bitmaps are held weakly, so the cache never keeps one alive; collected entries stay until a
     * trim removes them.
     */
    private val cache = mutableMapOf<MemoryCache.Key, MutableList<CacheEntry>>()
    private var putCount = 0

    @Synchronized
    override fun trimMemory(level: Int) {
        // Only pressure at or above RUNNING_LOW purges; UI_HIDDEN is excluded even though it is
        // numerically higher.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW && level != ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            removeCollectedEntries()
        }
    }

    @Synchronized
    override fun get(key: MemoryCache.Key): MemoryCache.Value? {
        val entries = cache[key] ?: return null
        // Takes the first live bitmap in list order; dead entries are skipped here, not removed.
        val cached = entries.firstNotNullOfOrNull { entry ->
            entry.reference.get()?.let { bitmap -> MemoryCache.Value(bitmap, entry.extras) }
        }
        // Reads count toward the trim interval too, not just puts.
        trimPeriodically()
        return cached
    }

    @Synchronized
    override fun set(
        key: MemoryCache.Key,
        bitmap: Bitmap,
        extras: Map<String, Any>,
        inSampleSize: Int
    ) {
        val entries = cache.getOrPut(key) { mutableListOf() }

        val value = CacheEntry(
            hash = System.identityHashCode(bitmap),
            reference = WeakReference(bitmap),
            extras = extras,
            inSampleSize = inSampleSize
        )


        // Insert the new value.
        var inserted = false
        for ((index, entry) in entries.withIndex()) {
            when {
                // Keep the list sorted by descending size.
                inSampleSize > entry.inSampleSize -> continue

                // Replace the entry that holds the same bitmap.
                entry.hash == value.hash && entry.reference.get() === bitmap -> entries[index] = value

                // Insert the entry before this entry.
                else -> entries.add(index, value)
            }
            // Every branch except continue ends the loop, so at most one entry is inserted or
            // replaced.
            inserted = true
            break
        }
        if (!inserted) {
            // Reached for an empty list or when every entry has a smaller inSampleSize, so the
            // value goes last.
            entries.add(value)
        }

        trimPeriodically()
    }

    private fun removeCollectedEntries() {
        putCount = 0
        val iterator = cache.values.iterator()
        while (iterator.hasNext()) {
            val entries = iterator.next()
            if (entries.size <= 1) {
                // Remove the key if the single entry has been collected.
                val value = entries.firstOrNull()
                if (value?.reference?.get() == null) {
                    iterator.remove()
                }
                continue
            }

            // Remove all collected entries.
            var indexDiff = 0
            for (index in entries.indices) {
                // Shifts back by the number removed so far; for [a, b, c] with a removed, loop
                // index 1 reads b at 0.
                val entryIndex = index - indexDiff
                if (entries[entryIndex].reference.get() == null) {
                    entries.removeAt(entryIndex)
                    indexDiff++
                }
            }
            if (entries.isEmpty()) {
                // Remove the key if all entries have been collected.
                iterator.remove()
            }
        }
    }

    /** Removes collected entries once enough cache operations have happened. */
    private fun trimPeriodically() {
        // Post-increment lets 10 calls pass (counts 0 to 9); the 11th purges and
        // removeCollectedEntries resets the count.
        if (putCount++ < TRIM_INTERVAL) return
        removeCollectedEntries()
    }

    class CacheEntry(
        val hash: Int,
        val reference: WeakReference<Bitmap>,
        val extras: Map<String, Any>,
        val inSampleSize: Int,
    )

    companion object {
        private const val TRIM_INTERVAL = 10
    }
}
