/*
 * Defines a serializable request body carrying optional board changes, such as listings, entities
 * and email addresses to add or remove, renaming, archiving, owner transfer and notification
 * settings.
 */
package apiv3.gen.boards.service

import apiv3.Model
import apiv3.gen.boards.api.ListingComment
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.notification.preference.NotificationFrequency
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class UpdateBoardRequest(
    var addSavedSearchResults: Boolean? = null,
    var archiveBoard: Boolean? = null,
    @SerialName("boardId")
    var boardID: String? = null,
    var commentIdsToDelete: List<String>? = null,
    var customMessage: String? = null,
    var customSubject: String? = null,
    var description: String? = null,
    var emailAddressesToAdd: List<String>? = null,
    var emailAddressesToRemove: List<String>? = null,
    var entitiesToActivate: List<String>? = null,
    var entitiesToAdd: List<String>? = null,
    var entitiesToDeactivate: List<String>? = null,
    var entitiesToRemove: List<String>? = null,
    var experiments: List<String>? = null,
    var fromPercolator: Boolean? = null,
    var hideLikelyToSell: Boolean? = null,
    var includeDealSummary: Boolean? = null,
    var isMobileApp: Boolean? = null,
    var listingsAddWithNoUpdate: Boolean? = null,
    var listingsToAdd: List<ListingComment>? = null,
    var listingsToAddOnlyWithNoResponseData: Boolean? = null,
    var listingsToArchive: List<String>? = null,
    var listingsToRemove: List<String>? = null,
    var listingsToUnarchive: List<String>? = null,
    var listingsWantToSee: Map<String, Int>? = null,
    var name: String? = null,
    @SerialName("newOwnerId")
    var newOwnerID: String? = null,
    var note: String? = null,
    var notificationFrequency: NotificationFrequency? = null,
    var roles: List<Role>? = null,
    @SerialName("shareableImageUrl")
    var shareableImageURL: String? = null,
    @SerialName("userId")
    var userID: String? = null,
    var userType: UserType? = null,
    var userTypeOverrides: Map<String, UserType?>? = null,
) : Model<UpdateBoardRequest>(serializer()), JavaIoSerializable
