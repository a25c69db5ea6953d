/*
 * Carries the fields sent to delete one qualified lead: the lead's id plus the caller's user id,
 * roles, app version, mobile flag and experiments.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsservice

import apiv3.Model
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.ExperimentsSerializer
import utils.JavaIoSerializable

/**
 * The JSON keys end in Id, not ID, so qualifiedLeadID is read and written as qualifiedLeadId and
 * userID as userId.
 */
@Serializable
class DeleteQualifiedLeadRequest(
        var appVersion: String? = null,
        @Serializable(with = ExperimentsSerializer::class)
        var experiments: List<String>? = null,
        var isMobileApp: Boolean? = null,
        @SerialName("qualifiedLeadId")
        var qualifiedLeadID: String? = null,
        var roles: List<Role>? = null,
        @SerialName("userId")
        var userID: String? = null
) : Model<DeleteQualifiedLeadRequest>(serializer()), JavaIoSerializable
