/*
 * Aggregated profile reply that combines a contact response, deal and deal-attachment lookup
 * responses, a people response and a status. Each part defaults to null, so any subset can be
 * filled.
 */
package apiv3.gen.mobileaggregation.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contacts.service.GetContactResponse
import apiv3.gen.deals.dealsservice.FindByAttachmentResponse
import apiv3.gen.deals.dealsservice.GetDealResponse
import apiv3.gen.people.service.GetPeopleResponse
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetContactProfileResponse(
    var contactResponse: GetContactResponse? = null,
    var dealAttachmentResponse: FindByAttachmentResponse? = null,
    var dealResponse: GetDealResponse? = null,
    var peopleResponse: GetPeopleResponse? = null,
    var status: ResponseStatus? = null
): Model<GetContactProfileResponse>(serializer()), JavaIoSerializable {
    /**
     * The companion hosts the generated serializer() that is handed to Model.
     */
    companion object;
}
