package apiv3.gen.boards.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.notification.preference.NotificationFrequency
import apiv3.gen.search.search.SearchQuery
import apiv3.gen.user.user.Role
import apiv3.serializers.SearchQuerySerializer
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * All fields default to null, so JSON missing a key still decodes, leaving that property null.
 */
@Serializable
class AddSavedSearchToBoardRequest : Model<AddSavedSearchToBoardRequest>(serializer()), JavaIoSerializable {

    var boardId: String? = null // json: boardId
    var clientNotificationFrequency: NotificationFrequency? = null // json: clientNotificationFrequency
    var customersUserId: String? = null // json: customersUserId
    var experiments: List<String>? = null // json: experiments
    var isMobileApp: Boolean? = null // json: isMobileApp
    var name: String? = null // json: name
    var populateInitialResults: Boolean? = null // json: populateInitialResults
    var roles: List<Role>? = null // json: roles
    var savedSearchId: String? = null // json: savedSearchId
    /**
     * Uses SearchQuerySerializer rather than SearchQuery's own generated serializer.
     */
    @Serializable(with = SearchQuerySerializer::class)
    var search: SearchQuery? = null // json: search
    var userId: String? = null // json: userId
    var userNotificationFrequency: NotificationFrequency? = null // json: userNotificationFrequency
    var userType: UserType? = null // json: userType
    /**
     * Map values may themselves be null.
     */
    var userTypeOverrides: Map<String, UserType?>? = null // json: userTypeOverrides

    /**
     * On the JVM the property's setter is named setMobileApp; this adds setIsMobileApp.
     */
    fun setIsMobileApp(isMobileApp: Boolean?) {
        this.isMobileApp = isMobileApp
    }
}
