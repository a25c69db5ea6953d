/*
 * Serializable chart entry with an optional label and a chart name that is read and written
 * through the chart name code serializer.
 */
package apiv3.gen.cma.cmamodels

import apiv3.Model
import apiv3.gen.trendchart.trendchartservice.ChartName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class MarketReportChart(
    @Serializable(with = ChartName.CodeLookup.CodeSerializer::class) var chartName: ChartName? = null, 
    var label: String? = null, 
) : Model<MarketReportChart>(serializer()), JavaIoSerializable {
    companion object // static compatibility
}
