/*
 * Serializable model giving mobile and web their own version bounds, each reusing
 * AppVersionVisibility.
 */
package apiv3.gen.bi.dashboard.data.visibility

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class VersionVisibility : Model<VersionVisibility>(serializer()), JavaIoSerializable {
    /**
     * A null value here carries no version bounds at all.
     */
    var mobile: AppVersionVisibility? = null
    var web: AppVersionVisibility? = null

    companion object
}
