/*
 * Describes a table column that draws a plot by wrapping one nullable XY chart item.
 */
package apiv3.gen.bi.dashboard.data.charts.tablechart

import apiv3.Model
import apiv3.gen.bi.dashboard.data.charts.xychart.XYChartItem
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class PlotColumn(
	var xyChartItem: XYChartItem? = null,
) : Model<PlotColumn>(serializer()), JavaIoSerializable {
	companion object {
	}
}
