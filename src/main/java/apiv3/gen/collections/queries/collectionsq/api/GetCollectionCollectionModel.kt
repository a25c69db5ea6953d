/*
 * Carries one collection's data, converted to and from JSON by kotlinx.serialization through the
 * generated serializer handed to the Model base, and is also Java-serializable. Every property is
 * nullable and defaults to null, so a key missing from the JSON leaves that property null.
 */
package apiv3.gen.collections.queries.collectionsq.api

import apiv3.Model
import apiv3.gen.deals.dealssummary.DealSummary
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetCollectionCollectionModel(
  @SerialName("collectionId")
  var collectionID: String? = null,

  var createdAt: Long? = null,
  var dealSummaries: List<DealSummary>? = null,
  var description: String? = null,
  var discussions: List<GetCollectionDiscussionModel>? = null,
  var hideLikelyToSell: Boolean? = null,
  var isActive: Boolean? = null,
  var isCurate: Boolean? = null,
  var isPublic: Boolean? = null,
  var isUsersDefaultCollection: Boolean? = null,
  var name: String? = null,
  var numUnreadDiscussions: Int? = null,
  var owner: GetCollectionOwnerModel? = null,

  @SerialName("prettyUrl")
  var prettyURL: String? = null,

  var savedSearches: List<GetCollectionSavedSearchModel>? = null,

  @SerialName("shareableImageUrl")
  var shareableImageURL: String? = null,
  var updatedAt: Long? = null
) : Model<GetCollectionCollectionModel>(
  serializer = serializer()
), JavaIoSerializable
