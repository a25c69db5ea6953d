package unnamed

/** Tells a StickyHeaderRecyclerView which rows are section headers, and the layout of a header. */
interface StickyHeaderCallback {
    fun isHeader(position: Int): Boolean

    fun getHeaderLayout(position: Int): Int
}
