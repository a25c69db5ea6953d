package apiv3.gen.bi.dashboard.data.drilldown

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Each kind of source has its own nullable field. Nothing here requires exactly one of them to be
 * set.
 */
@Serializable
class DrilldownParameter : Model<DrilldownParameter>(serializer()), JavaIoSerializable {
    companion object

    /** Parameter defined by a constant. */
    var constantParameter: DrilldownParameterFromConstant? = null
    /** Parameter forwarded from another parameter. */
    var forwardedParameter: DrilldownParameterFromParameter? = null
    /** Parameter defined by a series reference. */
    var seriesRefParameter: DrilldownParameterFromSeriesRef? = null
}
