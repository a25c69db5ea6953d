/*
 * Pairs a drilldownable series reference with a display color and visibility settings for an XY
 * chart series, all optional and serializable.
 */
package apiv3.gen.bi.dashboard.data.charts.xychart

import apiv3.Model
import apiv3.gen.bi.dashboard.data.drilldownableseriesref.DrilldownableSeriesRef
import apiv3.gen.bi.dashboard.data.visibility.VisibilitySettings

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Suppress("unused")
@Serializable
class AnnotatedSeriesRef : Model<AnnotatedSeriesRef>(serializer()), JavaIoSerializable {
    /**
     * Held as an unchecked string.
     */
    var color: String? = null
    var seriesRef: DrilldownableSeriesRef? = null
    var visibility: VisibilitySettings? = null
}
