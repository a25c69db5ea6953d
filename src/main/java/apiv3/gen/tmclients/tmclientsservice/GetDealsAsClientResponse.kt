package apiv3.gen.tmclients.tmclientsservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.tmclients.dealsmodelclient.DealAsClient
import apiv3.gen.tmclients.dealsmodelclient.EnrichErrorAsClient
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Response carrying the deals of a client, any enrichment errors and the status.
 */
@Serializable
data class GetDealsAsClientResponse(
	var deals: List<DealAsClient>? = null,
	var enrichErrors: List<EnrichErrorAsClient>? = null,
	var status: ResponseStatus? = null,
) : Model<GetDealsAsClientResponse>(serializer()), JavaIoSerializable
