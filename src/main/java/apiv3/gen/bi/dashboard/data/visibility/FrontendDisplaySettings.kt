/*
 * Serializable container that pairs mobile and web display settings, where either side may be
 * null.
 */
package apiv3.gen.bi.dashboard.data.visibility

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class FrontendDisplaySettings : Model<FrontendDisplaySettings>(serializer()), JavaIoSerializable {
    /**
     * Stays null unless it is set or decoded.
     */
    var mobile: MobileDisplaySettings? = null
    var web: WebDisplaySettings? = null

    companion object
}
