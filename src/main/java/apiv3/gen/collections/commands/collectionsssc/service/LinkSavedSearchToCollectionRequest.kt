/*
 * Holds the input for linking a saved search to a collection as a mutable data holder with no
 * logic of its own. Every property is nullable and defaults to null, so a caller can set any
 * subset and leave the rest unset.
 */
package apiv3.gen.collections.commands.collectionsssc.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.notification.preference.NotificationFrequency
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The plugin-generated serializer for this annotation is what serializer() in the supertype call
 * returns and hands to the Model base.
 */
@Serializable
class LinkSavedSearchToCollectionRequest(
    var clientNotificationFrequency: NotificationFrequency? = null,
    var collectionId: String? = null,
    var createAndLinkSavedSearch: CreateAndLinkSavedSearch? = null,
    var experiments: List<String>? = null,
    var isMobileApp: Boolean? = null,
    var linkExistingSavedSearch: LinkExistingSavedSearch? = null,
    var populateInitialResults: Boolean? = null,
    var roles: List<Role>? = null,
    var userId: String? = null,
    var userNotificationFrequency: NotificationFrequency? = null,
    var userType: UserType? = null,
    var userTypeOverrides: Map<String, UserType?>? = null,
) : Model<LinkSavedSearchToCollectionRequest>(serializer()), JavaIoSerializable {
    companion object
}
