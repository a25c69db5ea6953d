/*
 * Describes a number axis with the same three fields as the date axis, formatting values through
 * NumberFormat.
 */
package apiv3.gen.bi.dashboard.data.charts.chartsettings

import apiv3.Model
import apiv3.gen.bi.dashboard.data.valueformats.NumberFormat
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class NumberAxisSettings : Model<NumberAxisSettings>(NumberAxisSettings.serializer()), JavaIoSerializable {
    var displayFormat: NumberFormat? = null
    var isVisible: Boolean? = null
    var label: String? = null
}
