package apiv3.gen.bi.dashboard.data.drilldown

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Both names default to null. Nothing here checks that they are non-empty or different.
 */
@Serializable
class DrilldownParameterFromParameter : Model<DrilldownParameterFromParameter>(serializer()), JavaIoSerializable {
    companion object

    /** Name of the destination parameter. */
    var destinationParameterName: String? = null
    /** Name of the source parameter whose value is used. */
    var sourceParameterName: String? = null
}
