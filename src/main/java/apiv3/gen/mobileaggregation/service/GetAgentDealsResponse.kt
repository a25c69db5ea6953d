/*
 * Holds a contacts response, a deals response, a status and team member data as one
 * kotlinx-serializable payload, and passes its generated serializer to the Model base.
 */
package apiv3.gen.mobileaggregation.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contacts.service.GetContactsResponse
import apiv3.gen.deals.dealsmodel.TeamMemberData
import apiv3.gen.deals.dealsservice.GetDealsResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetAgentDealsResponse(
    @SerialName(value = "getContactResponse")
    val getContactResponse: GetContactsResponse? = null,
    @SerialName(value = "getDealsResponse")
    val getDealsResponse: GetDealsResponse? = null,
    val status: ResponseStatus? = null,
    val teamMemberData: List<TeamMemberData>? = null
) : Model<GetAgentDealsResponse>(GetAgentDealsResponse.serializer()), JavaIoSerializable {

    companion object
}
