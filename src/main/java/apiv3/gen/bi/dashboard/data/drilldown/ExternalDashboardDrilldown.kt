/*
 * Mutable model describing a drilldown to a dashboard named by a string, with open settings and a
 * parameter list.
 */
package apiv3.gen.bi.dashboard.data.drilldown

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ExternalDashboardDrilldown : Model<ExternalDashboardDrilldown>(ExternalDashboardDrilldown.serializer()), JavaIoSerializable {
    var drilldownDashboardName: String? = null

    var openSettings: DrilldownOpenSettings? = null

    /**
     * Left null rather than empty by default, so readers must handle null.
     */
    var parameters: List<DrilldownParameter>? = null
}
