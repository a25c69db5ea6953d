/*
 * Serializable model with two nullable drilldown targets, an external dashboard and an external
 * URL, each null until assigned.
 */
package apiv3.gen.bi.dashboard.data.drilldown

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Drilldown : Model<Drilldown>(serializer()), JavaIoSerializable {
    companion object

    var externalDashboardDrilldown: ExternalDashboardDrilldown? = null
    var externalURLDrilldown: ExternalURLDrilldown? = null
}
