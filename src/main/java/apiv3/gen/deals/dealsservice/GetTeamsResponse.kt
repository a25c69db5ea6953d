/*
 * Carries a response status and a list of TeamMemberData records; both are nullable, so either may
 * be absent.
 */
package apiv3.gen.deals.dealsservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.deals.dealsmodel.TeamMemberData
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Hands its own generated serializer to Model.
 */
@Serializable
class GetTeamsResponse(
    var status: ResponseStatus? = null,
    var teamMemberData: List<TeamMemberData>? = null
) : Model<GetTeamsResponse>(serializer()), JavaIoSerializable
