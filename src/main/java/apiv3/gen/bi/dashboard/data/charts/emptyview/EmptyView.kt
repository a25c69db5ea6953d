/*
 * Describes what a dashboard chart shows when empty: an alignment, an optional button, and text
 * and title strings, each paired with an optional DrilldownableSeriesRef.
 */
package apiv3.gen.bi.dashboard.data.charts.emptyview

import apiv3.Model
import apiv3.gen.bi.dashboard.data.drilldownableseriesref.DrilldownableSeriesRef
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * All fields default to null; the generated serializer is handed to Model, while align uses the
 * enum's integer serializer.
 */
@Serializable
class EmptyView constructor(
        @Serializable(with = EmptyViewAlign.AlignLookup.AlignSerializer::class)
        var align: EmptyViewAlign? = null,

        var button: EmptyViewButton? = null,

        var text: String? = null,

        var textSeriesRef: DrilldownableSeriesRef? = null,

        var title: String? = null,

        var titleSeriesRef: DrilldownableSeriesRef? = null
) : Model<EmptyView>(
        serializer = serializer(),
), JavaIoSerializable
