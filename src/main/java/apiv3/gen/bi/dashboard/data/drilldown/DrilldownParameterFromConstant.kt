package apiv3.gen.bi.dashboard.data.drilldown

import apiv3.Model
import apiv3.gen.bi.dashboard.data.values.Scalar
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Both fields default to null. The list lets one destination parameter get several scalar values.
 */
@Serializable
class DrilldownParameterFromConstant : Model<DrilldownParameterFromConstant>(serializer()), JavaIoSerializable {
    companion object

    /** Name of the destination parameter. */
    var destinationParameterName: String? = null
    /** Constant values to use as the new parameter value. */
    var values: List<Scalar>? = null
}
