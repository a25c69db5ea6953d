/*
 * Models a saved search's metadata for kotlinx serialization and passes its generated serializer
 * to the Model base; every property defaults to null, so JSON keys that are absent decode as null.
 */
package apiv3.gen.search.savedsearchesapi

import apiv3.Model
import apiv3.gen.deals.dealssummary.DealSummary
import apiv3.gen.search.search.SearchQuery
import apiv3.serializers.SearchQuerySerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SavedSearchMetadata : Model<SavedSearchMetadata>(serializer()), JavaIoSerializable {
    @SerialName("_id") var _id: String? = null
    var badgeCount: Int? = null
    /**
     * The JSON key stays "boardId" while the property is spelled boardID; the other fields with
     * SerialName follow the same pattern.
     */
    @SerialName("boardId") var boardID: String? = null
    var createdAt: Long? = null
    @SerialName("customersUserId") var customersUserID: String? = null
    var dealSummary: DealSummary? = null
    var mostRecentResultSeen: Long? = null
    var name: String? = null
    @SerialName("ownerId") var ownerID: String? = null
    /**
     * SearchQuerySerializer, not a generated serializer, encodes and decodes this field.
     */
    @Serializable(with = SearchQuerySerializer::class)
    var search: SearchQuery? = null
    @SerialName("searchUrlPath") var searchURLPath: String? = null
    var summary: String? = null
    var useLocationIds: Boolean? = null
}
