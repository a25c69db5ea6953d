/*
 * Response to an organizations listing: the organizations found, a ResponseStatus and a total
 * count. All three are nullable and default to null, so a key missing from the payload leaves its
 * field null.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contacts.api.organization.Organization
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetOrganizationsResponse(
    @SerialName("organizations")
    var organizations: List<Organization>? = null,

    @SerialName("status")
    var status: ResponseStatus? = null,

    @SerialName("total")
    var total: Int? = null

) : Model<GetOrganizationsResponse>(GetOrganizationsResponse.serializer()), JavaIoSerializable
