/*
 * Carries the request for adding items to a board, with every field optional and defaulting to
 * null, so a caller sets only what it needs: a board name, contact or entity ids, a saved search
 * query, notification frequencies, user roles and types.
 */
package apiv3.gen.mobileaggregation.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.notification.preference.NotificationFrequency
import apiv3.gen.search.search.SearchQuery
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Passes this class's plugin-generated serializer to Model, tying the base type to this exact
 * class.
 */
@Serializable
class AddToBoardRequest (
    var addSavedSearchResults      : Boolean? = null,
    var boardName                  : String?  = null,
    var clientNotificationFrequency: NotificationFrequency? = null,
    var contactIdsToAdd            : List<String>? = null,
    var entityIdsToAdd             : List<String>? = null,
    var experiments                : List<String>? = null,
    var isMobileApp                : Boolean? = null,
    var roles                      : List<Role>? = null,
    var searchQuery                : SearchQuery? = null,
    @SerialName("userId")
    var userID                     : String? = null,
    var userNotificationFrequency  : NotificationFrequency? = null,
    var userType                   : UserType? = null,
    var userTypeOverrides          : Map<String, UserType?>? = null,

    ) : Model<AddToBoardRequest>(serializer()), JavaIoSerializable {

    companion object { }
}
