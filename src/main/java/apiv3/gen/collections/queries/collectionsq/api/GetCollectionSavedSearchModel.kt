/*
 * Serializable record of a saved search: every field is nullable and defaults to null, so keys
 * absent from the input decode to null, and the generated serializer is passed to the Model base
 * class.
 */
package apiv3.gen.collections.queries.collectionsq.api

import apiv3.Model
import apiv3.gen.search.search.SearchQuery
import apiv3.serializers.SearchQuerySerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetCollectionSavedSearchModel(
    public var createdAt: Long? = null,
    @SerialName("customerUserId") public var customerUserID: String? = null,
    public var id: String? = null,
    @SerialName("ownerId") public var ownerID: String? = null,
    @Serializable(with = SearchQuerySerializer::class) public var searchQuery: SearchQuery? = null,
    public var summary: String? = null,
    public var useLocationIds: Boolean? = null,
) : Model<GetCollectionSavedSearchModel>(serializer()), JavaIoSerializable {
  public companion object {
  }
}
