/*
 * Holds optional market report settings (title, visible charts, visible stats metrics) and hands
 * its generated serializer to the Model base.
 */
package apiv3.gen.cma.cmamodels

import apiv3.Model
import apiv3.gen.trendchart.trendchartservice.StatsName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
data class MarketReportSettings(
  var marketReportTitle: String? =  null,
  var visibleCharts: List<MarketReportChart>? =  null,
  var visibleMetrics: List<StatsName?>? =  null,
) : Model<MarketReportSettings>(serializer()), JavaIoSerializable
