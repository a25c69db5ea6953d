package unnamed

/** What happened on the suggestion list. */
sealed class SuggestEvent {
    /** A tap on a row: its index in the whole list and its position within its section. */
    class ItemClick(val index: Int, val position: Int) : SuggestEvent()
}
