package unnamed

/**
 * A row of a list adapter: rows are told apart by their id, and their view type picks the row's
 * layout (in a sticky list, view type 0 marks a header row).
 */
abstract class ListItemModel {
    abstract fun itemId(): String

    abstract fun itemViewType(): Int
}
