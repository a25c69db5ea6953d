/*
 * Serializable request payload for inviting people to a collection, either by email address or
 * through SendInvitationUserInfo entries, along with the message, subject, roles, notification
 * frequency and experiments that go with the invitation.
 */
package apiv3.gen.collections.commands.collectionuserscommands.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * All twelve properties are nullable and default to null, so callers may set any subset of them.
 * In userTypeOverrides each string key maps to a nullable UserType, so a key can be present with a
 * null value.
 */
@Serializable
public class SendInvitationCommandRequest(
    public var collectionId: kotlin.String? = null,
    public var emailAddressesToInvite: kotlin.collections.List<kotlin.String>? = null,
    public var experiments: kotlin.collections.List<kotlin.String>? = null,
    public var isMobileApp: kotlin.Boolean? = null,
    public var message: kotlin.String? = null,
    public var notificationFrequency: apiv3.gen.notification.preference.NotificationFrequency? = null,
    public var roles: kotlin.collections.List<apiv3.gen.user.user.Role>? = null,
    public var subject: kotlin.String? = null,
    public var userId: kotlin.String? = null,
    public var userIdsToInvite: kotlin.collections.List<apiv3.gen.collections.commands.collectionuserscommands.service.SendInvitationUserInfo>? = null,
    public var userType: apiv3.gen.listing.listingcompliance.UserType? = null,
    public var userTypeOverrides: Map<kotlin.String, apiv3.gen.listing.listingcompliance.UserType?>? = null,
) : Model<SendInvitationCommandRequest>(SendInvitationCommandRequest.serializer()), JavaIoSerializable
