/*
 * Describes a table column of numbers that points to one series for its value and one for
 * secondary text, both nullable.
 */
package apiv3.gen.bi.dashboard.data.charts.tablechart

import apiv3.Model
import apiv3.gen.bi.dashboard.data.drilldownableseriesref.DrilldownableSeriesRef
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class NumberColumn(
	var secondaryTextSeriesRef: DrilldownableSeriesRef? = null,
	var valueSeriesRef: DrilldownableSeriesRef? = null,
) : Model<NumberColumn>(serializer()), JavaIoSerializable {
	companion object {
	}
}
