package apiv3.gen.collections.queries.collectionsforlistings.api

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field is optional and null when absent. The keys "collectionId" and "sharedUsersFromBT"
 * differ from the property names, so a rename must keep its SerialName. Per-stage counts are keyed
 * by stage string.
 */
@Serializable
class GetCollectionsForListingsCollectionModel(
  /** List of the users in the collection */
  var collaborators: List<GetCollectionsForListingsUserModel>? = null,
  @SerialName("collectionId")
  var collectionID: String? = null,
  var isPublic: Boolean? = null,
  /** Listings in the collection matching the request listings */
  var matchedListings: List<GetCollectionsForListingsListingModel>? = null,
  /** Name of the collection */
  var name: String? = null,
  /** Number of listings in the collection matching the request listings for each review stage */
  var numListingsPerReviewStage: Map<String, Int>? = null,
  /** List of the shared users from BT */
  @SerialName("sharedUsersFromBT")
  var sharedUsersFromBt: List<GetCollectionsForListingsSharedUserFromBTModel>? = null,
  /** When the collection was last updated. */
  var updatedAt: Long? = null,
) : Model<GetCollectionsForListingsCollectionModel>(serializer()), JavaIoSerializable
