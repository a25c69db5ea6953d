package unnamed

/**
 * One design of the marketing center's grid (a template, or a document the user made): its image,
 * the cell it fills (width, and the height that keeps the image's proportions), its title, who made
 * it, when it last changed, and its id.
 */
data class DesignDataModel(
    val imageUrl: String?,
    val cellHeight: Int,
    val cellWidth: Int,
    val title: String?,
    val author: String?,
    val updatedAt: Long?,
    val isSelectable: Boolean,
    val id: String
)
