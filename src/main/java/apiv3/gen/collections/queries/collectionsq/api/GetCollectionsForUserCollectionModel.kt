/*
 * Holds one user's collection as decoded by kotlinx.serialization. Every field is nullable and
 * defaults to null, so keys missing from the input leave that field unset, and the generated
 * serializer is passed to the Model base.
 */
package apiv3.gen.collections.queries.collectionsq.api

import apiv3.Model
import apiv3.gen.collections.common.collectionsapi.CollectionListingImage
import apiv3.gen.deals.dealssummary.DealSummary
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetCollectionsForUserCollectionModel :
    Model<GetCollectionsForUserCollectionModel>(serializer()), JavaIoSerializable {
    var badgesSummary: GetCollectionsForUserCollectionBadgesModel? = null
    var collaborators: List<GetCollectionsForUserCollaboratorModel>? = null

    /**
     * The serialized key is collectionId, spelled differently from the property, so keep this
     * annotation when renaming the property.
     */
    @SerialName("collectionId")
    var collectionID: String? = null
    var createdAt: Long? = null
    var dealSummaries: List<DealSummary>? = null
    var description: String? = null
    var hideLikelyToSell: Boolean? = null
    var isCurate: Boolean? = null
    var isPublic: Boolean? = null
    var isUsersDefaultCollection: Boolean? = null
    var mosaicImages: List<CollectionListingImage>? = null
    var name: String? = null
    /**
     * When this key is absent, the field stays null rather than becoming an empty map.
     */
    var numListingsPerReviewStage: Map<String, Int>? = null
    var owner: GetCollectionsForUserOwnerModel? = null

    @SerialName("prettyUrl")
    var prettyURL: String? = null
    var savedSearches: List<GetCollectionsForUserSavedSearchModel>? = null

    @SerialName("shareableImageUrl")
    var shareableImageURL: String? = null

    /**
     * The serialized key ends in BT while the property ends in Bt.
     */
    @SerialName("sharedUsersFromBT")
    var sharedUsersFromBt: List<GetCollectionsForUserSharedUserFromBTModel>? = null
    var updatedAt: Long? = null
}
