/*
 * Holds the settings of one chart item that plots a single X series against a single Y series:
 * axis orientation, color, style, legend entry, visibility, the two series references, and whether
 * leading or trailing empty Y points are dropped. Every property is nullable and defaults to null.
 * @JvmOverloads lets Java callers omit any run of trailing arguments.
 */
package apiv3.gen.bi.dashboard.data.charts.xychart

import apiv3.Model
import apiv3.gen.bi.dashboard.data.drilldownableseriesref.DrilldownableSeriesRef
import apiv3.gen.bi.dashboard.data.visibility.VisibilitySettings
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SingleXSingleYChartItem @JvmOverloads constructor(
    @Serializable(with=XYAxialOrientation.ValueLookup.ValueSerializer::class)
    var axialOrientation: XYAxialOrientation? = null,

    var color: String? = null,

    var dropLeadingEmptyYPoints: Boolean? = null,

    var dropTrailingEmptyYPoints: Boolean? = null,

    var legendItem: XYLegendItem? = null,

    @Serializable(with=SingleXSingleYChartItemStyle.ValueLookup.ValueSerializer::class)
    var style: SingleXSingleYChartItemStyle? = null,

    var visibility: VisibilitySettings? = null,

    var xSeriesRef: DrilldownableSeriesRef? = null,

    var ySeriesRef: DrilldownableSeriesRef? = null
): Model<SingleXSingleYChartItem>(serializer()), JavaIoSerializable {

    /**
     * The serializer() passed to Model in the supertype list is generated on this companion.
     */
    companion object
}
