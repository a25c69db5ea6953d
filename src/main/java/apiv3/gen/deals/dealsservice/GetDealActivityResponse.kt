/*
 * Carries a deal-activity result: the activity, any enrichment errors and a status, each nullable
 * and defaulting to null.
 */
package apiv3.gen.deals.dealsservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.deals.dealsmodel.DealActivity
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
data class GetDealActivityResponse(
    var activity: DealActivity? = null,
    var enrichErrors: List<EnrichError>? = null,
    var status: ResponseStatus? = null,
) : Model<GetDealActivityResponse>(serializer()), JavaIoSerializable
