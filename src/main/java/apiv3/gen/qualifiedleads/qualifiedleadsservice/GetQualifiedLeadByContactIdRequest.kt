/*
 * Carries the fields for looking up a qualified lead by contact id, along with the same caller
 * fields that the delete request sends.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsservice

import apiv3.Model
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.ExperimentsSerializer
import utils.JavaIoSerializable

/**
 * Every property defaults to null, so an instance can be built with no arguments, and contactID
 * and userID use the JSON keys contactId and userId.
 */
@Serializable
class GetQualifiedLeadByContactIdRequest(
        var appVersion: String? = null,
        @SerialName("contactId")
        var contactID: String? = null,
        @Serializable(with = ExperimentsSerializer::class)
        var experiments: List<String>? = null,
        var isMobileApp: Boolean? = null,
        var roles: List<Role>? = null,
        @SerialName("userId")
        var userID: String? = null
) : Model<GetQualifiedLeadByContactIdRequest>(serializer()), JavaIoSerializable
