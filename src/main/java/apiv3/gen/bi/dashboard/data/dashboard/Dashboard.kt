/*
 * Dashboard has no properties, so encoding through toJson yields {}.
 */
package apiv3.gen.bi.dashboard.data.dashboard

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Dashboard : Model<Dashboard>(serializer()), JavaIoSerializable {
    companion object
}
