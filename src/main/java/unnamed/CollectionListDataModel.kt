package unnamed

/**
 * One collection of a collections list: its id and name, its collaborators, the images of its
 * first listings, and its owner's user id.
 */
data class CollectionListDataModel(
    val id: String?,
    val name: String?,
    val collaborators: List<String>?,
    val imageUrls: List<String>?,
    val ownerId: String?
)
