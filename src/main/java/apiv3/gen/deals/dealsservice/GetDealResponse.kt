/*
 * Carries the result of fetching a deal, with enrichment errors, recent deals and a status,
 * serializable by kotlinx serialization and Java IO.
 */
package apiv3.gen.deals.dealsservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetDealResponse : Model<GetDealResponse>(serializer()), JavaIoSerializable {
    var deal: Deal? = null

    /** Errors encountered while enriching the deal  */
    var enrichErrors: List<EnrichError>? = null

    /**  Recent deals  */
    var recentDeals: List<Deal>? = null

    /**
     * Outcome of the call; like every field here, it starts null until set.
     */
    var status: ResponseStatus? = null

    companion object
}
