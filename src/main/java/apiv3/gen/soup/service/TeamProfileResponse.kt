package apiv3.gen.soup.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.soup.models.TeamProfile
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * RPC Response for a team profile request
 */
@Serializable
class TeamProfileResponse(
    var profile: TeamProfile? = null,
    var status: ResponseStatus? = null,
) : Model<TeamProfileResponse>(serializer()), JavaIoSerializable
