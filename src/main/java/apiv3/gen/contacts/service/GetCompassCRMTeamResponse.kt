package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.people.api.person.Team
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Both fields default to null, so a response lacking team or status still decodes instead of
 * failing.
 */
@Serializable
class GetCompassCRMTeamResponse
/**
 * Initializes a new [GetCompassCRMTeamResponse] object.
 *
 * @param status The response status.
 * @param team Represents a team.
 */
    (
    var status: ResponseStatus? = null,
    var team:   Team?           = null,
    ): Model<GetCompassCRMTeamResponse>(serializer()), JavaIoSerializable
