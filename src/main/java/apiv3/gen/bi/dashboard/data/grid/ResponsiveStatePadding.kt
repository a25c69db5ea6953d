/*
 * Holds one optional String per key lg, md, sm and xs, serialized under those same names.
 */
package apiv3.gen.bi.dashboard.data.grid

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Values are plain strings rather than a typed model, and each stays null unless set.
 */
@Serializable
class ResponsiveStatePadding (
    @SerialName("lg")
    var lg: String? = null,
    @SerialName("md")
    var md: String? = null,
    @SerialName("sm")
    var sm: String? = null,
    @SerialName("xs")
    var xs: String? = null,
) : Model<ResponsiveStatePadding>(serializer()), JavaIoSerializable
