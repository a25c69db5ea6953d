package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * userID is read and written under the key userId. Both fields default to null, so either may be
 * omitted.
 */
@Serializable
class GetCompassCRMTeamRequest
/**
 * Initializes a new [GetCompassCRMTeamRequest] object.
 *
 * @param roles The roles of the team.
 * @param userID The user ID for which the team will be retrieved
 */
    (
    var roles:        List<Role>? = null,
    @SerialName("userId") var userID: String? = null,
    ): Model<GetCompassCRMTeamRequest>(serializer()), JavaIoSerializable
