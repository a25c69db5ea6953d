/*
 * Holds four optional String values keyed lg, md, sm and xs for kotlinx.serialization.
 */
package apiv3.gen.bi.dashboard.data.responsive

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Keys missing from the input keep their null defaults instead of failing decoding.
 */
@Serializable
class ResponsiveStateStringValueSet(
    @SerialName("lg") var lg: String? = null,
    @SerialName("md") var md: String? = null,
    @SerialName("sm") var sm: String? = null,
    @SerialName("xs") var xs: String? = null
) : Model<ResponsiveStateStringValueSet>(serializer()), JavaIoSerializable {
    companion object
}
