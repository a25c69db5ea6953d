/*
 * Records average and maximum cluster counts, each beside a threshold of the same numeric type.
 */
package apiv3.gen.search.searchcommon

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Missing fields decode to their null defaults.
 */
@Serializable
class DebugMapPostFetchInfo(
    var avgClusterCount: Double? = null,
    var avgClusterCountThreshold: Double? = null,
    var maxClusterCount: Int? = null,
    var maxClusterCountThreshold: Int? = null
) : Model<DebugMapPostFetchInfo>(serializer()), JavaIoSerializable
