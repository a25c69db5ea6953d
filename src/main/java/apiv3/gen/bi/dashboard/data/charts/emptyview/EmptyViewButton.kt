/*
 * Models the optional button of an empty chart view: its label text, its link, analytics
 * information, and DrilldownableSeriesRef values paired with the text and the link.
 */
package apiv3.gen.bi.dashboard.data.charts.emptyview

import apiv3.Model
import apiv3.gen.bi.dashboard.data.analytics.AnalyticsInformation
import apiv3.gen.bi.dashboard.data.drilldownableseriesref.DrilldownableSeriesRef
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field is nullable and defaults to null.
 */
@Serializable
class EmptyViewButton constructor(
        var analyticsInformation: AnalyticsInformation? = null,

        var link: String? = null,

        var linkSeriesRef: DrilldownableSeriesRef? = null,

        var text: String? = null,

        var textSeriesRef: DrilldownableSeriesRef? = null
) : Model<EmptyViewButton>(
        serializer = serializer(),
), JavaIoSerializable
