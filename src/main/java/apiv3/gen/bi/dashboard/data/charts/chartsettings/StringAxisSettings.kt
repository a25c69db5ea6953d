/*
 * Describes a string axis by its display format, visibility and label, matching the date and
 * number axis shapes.
 */
package apiv3.gen.bi.dashboard.data.charts.chartsettings

import apiv3.Model
import apiv3.gen.bi.dashboard.data.valueformats.StringFormat
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class StringAxisSettings : Model<StringAxisSettings>(StringAxisSettings.serializer()), JavaIoSerializable {
    /**
     * Typed as StringFormat, the only field that differs from the other axis settings.
     */
    var displayFormat: StringFormat? = null
    var isVisible: Boolean? = null
    var label: String? = null
}
