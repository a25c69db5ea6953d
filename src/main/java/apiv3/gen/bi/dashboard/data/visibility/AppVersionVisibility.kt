/*
 * Serializable model holding an optional minimum and maximum version string, both null by default.
 */
package apiv3.gen.bi.dashboard.data.visibility

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AppVersionVisibility : Model<AppVersionVisibility>(serializer()), JavaIoSerializable {
    var maxVersion: String? = null
    var minVersion: String? = null

    /**
     * The serialization plugin generates serializer() on this companion, which the Model
     * constructor argument calls.
     */
    companion object
}
