package unnamed

/**
 * A value shown as the header row of a sticky list (view type 0): its text is the row's id, and
 * its index its place among the values.
 */
abstract class BaseValue : ListItemModel() {
    abstract fun getText(): String

    abstract fun getIndex(): Int

    override fun itemId(): String = getText()

    override fun itemViewType(): Int = 0
}
