package unnamed

import apiv3.gen.collections.queries.collectionsq.api.GetCollectionsForUserCollaboratorModel
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionsForUserCollectionModel

/**
 * What a collection card (CollaboratorsCardView) shows of one collection: up to two of its listing
 * images with the count of the rest (all its listings, by review stage), and the people it is
 * shared with: its collaborators but its owner and the person looking ([viewerId]).
 */
class CollaboratorsViewModel(val collection: GetCollectionsForUserCollectionModel, viewerId: String? = null) {
    val imageUrls: List<String> = collection.mosaicImages.orEmpty().mapNotNull { it.url }
    val buildingCount: Int = collection.numListingsPerReviewStage.orEmpty().values.sum()

    /** A collection without listings shows the one placeholder with its message. */
    val isSingleBlank: Boolean = buildingCount == 0
    val collaborators: List<GetCollectionsForUserCollaboratorModel> =
        collection.collaborators.orEmpty().filter { it.userID != collection.owner?.userID && it.userID != viewerId }
}
