/*
 * Field-less model; its generated serializer is passed straight to Model.
 */
package apiv3.gen.bi.dashboard.data.charts.chart

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Chart : Model<Chart>(serializer()), JavaIoSerializable {
    companion object
}
