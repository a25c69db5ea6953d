/*
 * Holds one optional Border per key lg, md, sm and xs, each serialized under that same name.
 */
package apiv3.gen.bi.dashboard.data.grid

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Keys missing from the input stay null, and Model receives this class's generated serializer.
 */
@Serializable
class ResponsiveStateBorder (
    @SerialName("lg")
    var lg: Border? = null,
    @SerialName("md")
    var md: Border? = null,
    @SerialName("sm")
    var sm: Border? = null,
    @SerialName("xs")
    var xs: Border? = null,
) : Model<ResponsiveStateBorder>(serializer()), JavaIoSerializable
