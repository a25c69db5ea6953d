/*
 * Response model that pairs the fetched household with a response status; both are nullable and
 * start as null.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable()
class GetHouseholdResponse(
    var household: apiv3.gen.contacts.api.contact.Household? = null,
    var status: apiv3.gen.common.base.ResponseStatus? = null) : Model<apiv3.gen.contacts.service.GetHouseholdResponse>(GetHouseholdResponse.serializer()), JavaIoSerializable {
}
