/*
 * Holds optional settings for date, number and string axes, each null when unset.
 */
package apiv3.gen.bi.dashboard.data.charts.chartsettings

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AxisSettings : Model<AxisSettings>(AxisSettings.serializer()), JavaIoSerializable {
    /**
     * Defaulting to null makes each key optional when decoding.
     */
    var dateAxisSettings: DateAxisSettings? = null
    var numberAxisSettings: NumberAxisSettings? = null
    var stringAxisSettings: StringAxisSettings? = null
}
