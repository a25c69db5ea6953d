/*
 * Holds one optional CardLayoutType per key lg, md, sm and xs, written and read under those exact
 * names.
 */
package apiv3.gen.bi.dashboard.data.grid

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Null defaults let any subset of the keys be given, and the generated serializer is handed to
 * Model.
 */
@Serializable
class ResponsiveStateCardLayoutTypeSet (
    @SerialName("lg")
    var lg: CardLayoutType? = null,
    @SerialName("md")
    var md: CardLayoutType? = null,
    @SerialName("sm")
    var sm: CardLayoutType? = null,
    @SerialName("xs")
    var xs: CardLayoutType? = null,
) : Model<ResponsiveStateCardLayoutTypeSet>(serializer()), JavaIoSerializable
