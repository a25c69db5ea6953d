/*
 * Holds four optional Boolean values under the keys lg, md, sm and xs, read and written through
 * kotlinx.serialization.
 */
package apiv3.gen.bi.dashboard.data.responsive

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ResponsiveStateBoolValueSet(
    @SerialName("lg") var lg: Boolean? = null,
    @SerialName("md") var md: Boolean? = null,
    @SerialName("sm") var sm: Boolean? = null,
    @SerialName("xs") var xs: Boolean? = null
) : Model<ResponsiveStateBoolValueSet>(serializer()), JavaIoSerializable {
    /**
     * Empty companion that also carries the plugin-generated serializer() passed to Model.
     */
    companion object
}
