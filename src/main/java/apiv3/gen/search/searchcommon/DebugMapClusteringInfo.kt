/*
 * Bundles nested density, pre-query and post-fetch objects with a building count and skipPreQuery
 * text.
 */
package apiv3.gen.search.searchcommon

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field defaults to null, so any subset may be present when decoded.
 */
@Serializable
class DebugMapClusteringInfo(
    var densityInfo: DebugMapDensityInfo? = null,
    var numBuildingsAfterFetch: Int? = null,
    var postFetchInfo: DebugMapPostFetchInfo? = null,
    var preQueryInfo: DebugMapPreQueryInfo? = null,
    var skipPreQuery: String? = null
) : Model<DebugMapClusteringInfo>(serializer()), JavaIoSerializable
