/*
 * Serializable model with nullable debug values about a pre-query: its hit count, the aggregation
 * threshold, and whether building aggregation was used or forced by the client.
 */
package apiv3.gen.search.searchcommon

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DebugMapPreQueryInfo (
    var buildingAddressAggregation: Boolean? = null, var didClientForceBuildings: Boolean? = null
    , var preQueryHits: Long? = null, var thresholdForAggregation: Long? = null
) : Model<DebugMapPreQueryInfo>(serializer()), JavaIoSerializable { companion object }
