/*
 * Serializable response carrying the returned deals, any enrichment errors and a status, each
 * nullable and null by default.
 */
package apiv3.gen.tmclients.tmclientsservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.tmclients.dealsmodelclient.DealRestrictedAsClient
import apiv3.gen.tmclients.dealsmodelclient.EnrichErrorRestrictedAsClient
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Passes its own generated serializer to the Model base class and is also marked
 * JavaIoSerializable.
 */
@Serializable
 class GetDealsRestrictedAsClientResponse (

	var deals: List<DealRestrictedAsClient>? = null,

	var enrichErrors: List<EnrichErrorRestrictedAsClient>? = null,

	var status: ResponseStatus? = null
) : Model<GetDealsRestrictedAsClientResponse>(GetDealsRestrictedAsClientResponse.serializer()), JavaIoSerializable {

}
