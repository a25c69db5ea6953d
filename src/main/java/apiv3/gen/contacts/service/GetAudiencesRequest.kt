package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.contacts.api.audience.GetAudiencesFilter
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field defaults to null, so a body missing any key still decodes. personID and userID
 * travel under the wire names personId and userId.
 */
@Serializable
class GetAudiencesRequest
/**
 * Initializes a new [GetAudiencesRequest] object.
 *
 * @param filter Optional.
 * @param personID Optional. A person (id) for which to fetch audiences.
 * @param roles Optional. For which roles should audiences be fetched.
 * @param userID Optional. A user (id) for which to fetch audiences.
 */
    (
    var filter:           GetAudiencesFilter? = null,
    @SerialName("personId") var personID: String? = null,
    var roles:            List<Role>?         = null,
    @SerialName("userId") var userID:     String? = null,
    ): Model<GetAudiencesRequest>(serializer()), JavaIoSerializable
