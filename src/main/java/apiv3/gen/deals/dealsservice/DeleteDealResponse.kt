/*
 * Holds a deal id, enrich errors, recent deals, a bulk result and a status, each nullable and null
 * by default.
 */
package apiv3.gen.deals.dealsservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DeleteDealResponse(

	var dealId: String? = null,

	var enrichErrors: List<EnrichError>? = null,

	var recentDeals: List<Deal>? = null,

	var result: BulkResult? = null,

	var status: ResponseStatus? = null

) : Model<DeleteDealResponse>(serializer()), JavaIoSerializable {

	/**
	 * Hosts the generated serializer() passed to Model.
	 */
	companion object
}
