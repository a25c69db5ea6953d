package apiv3.gen.deals.dealsservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.deals.dealsmodel.DealStats
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field defaults to null, so a payload may leave any of them out. Callers must tell an
 * absent list or count apart from an empty list or zero.
 */
@Serializable
class GetDealsResponse(

    /**
     * List of deals matching request and deep link stats
     *
     */
    var deals: MutableList<Deal>? = null,

    /**
     * Any additional errors when attempting to pull third party data
     *
     */
    var enrichErrors: MutableList<EnrichError>? = null,

    /**
     * Recent deals
     *
     */
    var recentDeals: MutableList<Deal>? = null,

    /**
     * Browse-level results
     *
     */
    var result: BulkResult? = null,

    /**
     * Deep link stats
     *
     */
    var stats: DealStats? = null,

    /**
     * Standardized status object
     *
     */
    var status: ResponseStatus? = null,

    /**
     * Total number of results
     *
     */
    var totalResults: Int? = null,

    /**
     * Total volume
     *
     */
    var totalVolume: Long? = null
) : Model<GetDealsResponse>(serializer()), JavaIoSerializable
