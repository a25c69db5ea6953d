/*
 * Carries two nullable totals, an Int count and a Long volume, serialized through the generated
 * serializer passed to Model.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DealAggregates(
    var totalResults: Int? = null,
    var totalVolume: Long? = null
) : Model<DealAggregates>(DealAggregates.serializer()), JavaIoSerializable
