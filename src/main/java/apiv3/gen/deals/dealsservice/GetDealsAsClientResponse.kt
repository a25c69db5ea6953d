/*
 * Holds the reply to a client deals lookup: the matching deals and a status, both null unless set.
 */
package apiv3.gen.deals.dealsservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.tmclients.dealsmodelclient.DealAsClient
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetDealsAsClientResponse(
    var deals: List<DealAsClient>? = null,
    var status: ResponseStatus? = null
) : Model<GetDealsAsClientResponse>(serializer()), JavaIoSerializable
