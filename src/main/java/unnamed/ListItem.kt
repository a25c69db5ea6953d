package unnamed

/**
 * A row of a list. Rows are told apart by their key and drawn by their view type; a row shows an
 * image, a name and a subtitle, and knows the id of what it stands for and its position in the list.
 * Kinds of rows extend it with their own content, key and view type.
 */
open class ListItem @JvmOverloads constructor(
    val imageUrl: String? = null,
    val name: String? = null,
    val subtitle: String? = null,
    val id: String? = null,
    val position: Int = 0
) {
    open fun isKeyMissing(): Boolean = getKey() == null

    open fun getViewType(): Int = 0

    open fun getKey(): String? = id
}
