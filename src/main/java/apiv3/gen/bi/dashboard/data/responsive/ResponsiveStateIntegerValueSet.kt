/*
 * Holds four optional Short values keyed lg, md, sm and xs for kotlinx.serialization.
 */
package apiv3.gen.bi.dashboard.data.responsive

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Because the fields are Short, each decoded number must lie between -32768 and 32767.
 */
@Serializable
class ResponsiveStateIntegerValueSet(
    @SerialName("lg") var lg: Short? = null,
    @SerialName("md") var md: Short? = null,
    @SerialName("sm") var sm: Short? = null,
    @SerialName("xs") var xs: Short? = null
) : Model<ResponsiveStateIntegerValueSet>(serializer()), JavaIoSerializable {
    companion object
}
