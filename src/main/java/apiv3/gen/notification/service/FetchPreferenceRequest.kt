/*
 * Serializable request model for fetching notification preferences: an access token plus optional
 * delegate user, resource, user and deliverable type filters, and an exclude-profiles flag, all
 * nullable and defaulting to null.
 */
package apiv3.gen.notification.service

import apiv3.Model
import apiv3.gen.notification.delivery.DeliverableType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * SerialName maps the three ID properties to "Id" JSON keys, and each types entry, which may be
 * null, is encoded through DeliverableType.CodeLookup's serializer.
 */
@Serializable
class FetchPreferenceRequest(
    var accessToken: String? = null,
    @SerialName("delegateUserId")
    var delegateUserID: String? = null,
    var excludeProfiles: Boolean? = null,
    @SerialName("resourceId")
    var resourceID: String? = null,
    var types: MutableList<@Serializable(with = DeliverableType.CodeLookup.Serializer::class) DeliverableType?>? = null,
    @SerialName("userId")
    var userID: String? = null,
) : Model<FetchPreferenceRequest>(serializer()), JavaIoSerializable
