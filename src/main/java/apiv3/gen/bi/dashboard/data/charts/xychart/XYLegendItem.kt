/*
 * Describes one XY chart legend entry as a serializable model: optional text plus optional series
 * references for its value, comparison value and description, each null unless set.
 */
package apiv3.gen.bi.dashboard.data.charts.xychart

import apiv3.Model
import apiv3.gen.bi.dashboard.data.drilldownableseriesref.DrilldownableSeriesRef
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class XYLegendItem(

    @JvmField
    var comparisonValueSeriesRef: DrilldownableSeriesRef? = null,

    @JvmField
    var descriptionSeriesRef: DrilldownableSeriesRef? = null,

    @JvmField
    var text: String? = null,

    @JvmField
    var valueSeriesRef: DrilldownableSeriesRef? = null

) : Model<XYLegendItem>(XYLegendItem.serializer()), JavaIoSerializable
