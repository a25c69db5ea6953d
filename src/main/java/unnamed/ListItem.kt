package unnamed

/**
 * A row of a keyed list: its key, whether it has none, and the view type the list's adapter
 * builds for it.
 */
abstract class ListItem {
    abstract fun getKey(): String?

    abstract fun isKeyMissing(): Boolean

    abstract fun getViewType(): Int
}
