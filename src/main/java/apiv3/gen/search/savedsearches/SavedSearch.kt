/*
 * Models one saved search for kotlinx.serialization; every property is nullable with a null
 * default, so a key missing from the input leaves that property null instead of failing decoding,
 * and the class passes its generated serializer to Model.
 */
package apiv3.gen.search.savedsearches

import apiv3.Model
import apiv3.gen.deals.dealssummary.DealSummary
import apiv3.gen.notification.preference.NotificationFrequency
import apiv3.gen.search.search.SearchQuery
import apiv3.serializers.SearchQuerySerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.ListingIdSerializer
import unnamed.ListingIdShasSerializer
import utils.JavaIoSerializable

@Serializable
class SavedSearch : Model<SavedSearch>(serializer()), JavaIoSerializable {
    var _id: String? = null
    var active: Boolean? = null
    var badgeCount: Int? = null
    /**
     * SerialName keeps the wire key boardId while the property is spelled boardID; the other Id
     * keys below are renamed the same way.
     */
    @SerialName("boardId")
    var boardID: String? = null
    var createdAt: Long? = null
    @SerialName("customersUserId")
    var customersUserID: String? = null
    var dealSummary: DealSummary? = null
    @SerialName("folderId")
    var folderID: String? = null
    var id: Long? = null
    var invalidQuery: Boolean? = null
    /**
     * ListingIdShasSerializer encodes the whole list, whereas matchedListingIds applies
     * ListingIdSerializer to each element separately.
     */
    @SerialName("listingIdShas")
    @Serializable(with = ListingIdShasSerializer::class)
    var listingIDShas: List<String>? = null
    var matchedListingIds: List<@Serializable(with = ListingIdSerializer::class) String>? = null
    var mostRecentResultSeenMillis: Long? = null
    var name: String? = null
    var notificationFrequency: NotificationFrequency? = null
    @SerialName("ownerId")
    var ownerID: String? = null
    var queryUpdatedAt: Long? = null
    var queryUpdatedBy: String? = null
    /**
     * Encoded through SearchQuerySerializer rather than SearchQuery's generated serializer.
     */
    @Serializable(with = SearchQuerySerializer::class)
    var searchQuery: SearchQuery? = null
    @SerialName("searchQueryId")
    var searchQueryID: Long? = null
    @SerialName("searchQueryIdString")
    var searchQueryIDString: String? = null
    var summary: String? = null
    var updatedAt: Long? = null
    var useLocationIds: Boolean? = null
}
