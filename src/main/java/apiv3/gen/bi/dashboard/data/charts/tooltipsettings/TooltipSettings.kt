/*
 * Groups the tooltip settings for a chart's header, text and title, each an optional
 * TooltipItemSettings that is decoded independently.
 */
package apiv3.gen.bi.dashboard.data.charts.tooltipsettings

import apiv3.Model

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Suppress("unused")
@Serializable
class TooltipSettings : Model<TooltipSettings>(serializer()), JavaIoSerializable {
    var header: TooltipItemSettings? = null
    var text: TooltipItemSettings? = null
    var title: TooltipItemSettings? = null
}
