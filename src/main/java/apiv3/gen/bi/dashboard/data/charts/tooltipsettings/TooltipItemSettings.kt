/*
 * Holds the display format and visibility flag for a single tooltip element, serialized through
 * kotlinx.serialization.
 */
package apiv3.gen.bi.dashboard.data.charts.tooltipsettings

import apiv3.Model
import apiv3.gen.bi.dashboard.data.valueformats.ValueFormat

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Suppress("unused")
@Serializable
class TooltipItemSettings : Model<TooltipItemSettings>(serializer()),
    JavaIoSerializable {
    var displayFormat: ValueFormat? = null
    /**
     * Stays null unless decoding supplies a value.
     */
    var isVisible: Boolean? = null
}
