/*
 * Holds one labelled chart point, with x as text and y as a number, all null until set. It passes
 * its generated serializer to Model.
 */
package apiv3.gen.trendchart.trendchartservice

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class XYChartItem : Model<XYChartItem>(serializer()), JavaIoSerializable {

    var label: String? = null
    var xItem: String? = null
    var yItem: Double? = null

    companion object;
}
