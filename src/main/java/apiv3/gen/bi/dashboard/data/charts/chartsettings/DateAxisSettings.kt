/*
 * Describes a date axis: how its values are formatted, whether it shows, and its label.
 */
package apiv3.gen.bi.dashboard.data.charts.chartsettings

import apiv3.Model
import apiv3.gen.bi.dashboard.data.valueformats.DateFormat
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DateAxisSettings : Model<DateAxisSettings>(DateAxisSettings.serializer()), JavaIoSerializable {
    var displayFormat: DateFormat? = null
    /**
     * Nullable, so unset stays distinct from false.
     */
    var isVisible: Boolean? = null
    var label: String? = null
}
