package unnamed

/** A notification feed item by its id, with the feed tab (position) it was opened in. */
data class ItemKey(val id: String, val tab: Int)
