/*
 * Holds the settings of a chart that shows one metric, with an optional comparison series, as a
 * model that is both kotlinx-serializable and Java-serializable.
 */
package apiv3.gen.bi.dashboard.data.charts.singlemetricchart

import apiv3.Model
import apiv3.gen.bi.dashboard.data.charts.emptyview.EmptyView
import apiv3.gen.bi.dashboard.data.drilldownableseriesref.DrilldownableSeriesRef
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property is nullable and defaults to null, so input may leave any of them out.
 */
@Serializable
class SingleMetricChart(
	var comparisonValueSeriesRef: DrilldownableSeriesRef? = null,
	var description: String? = null,
	var emptyView: EmptyView? = null,
	var icon: String? = null,
	var title: String? = null,
	var titleDescription: String? = null,
	var titleForReport: String? = null,
	var valueSeriesRef: DrilldownableSeriesRef? = null,
) : Model<SingleMetricChart>(serializer()), JavaIoSerializable {
	companion object {
	}
}
