/*
 * Mutable model for a URL drilldown, pairing open settings with a SeriesRef, both nullable and
 * unset by default.
 */
package apiv3.gen.bi.dashboard.data.drilldown

import apiv3.Model
import apiv3.gen.bi.dashboard.data.seriesref.SeriesRef
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ExternalURLDrilldown : Model<ExternalURLDrilldown>(ExternalURLDrilldown.serializer()), JavaIoSerializable {
    var openSettings: DrilldownOpenSettings? = null

    var urlSeriesRef: SeriesRef? = null
}
