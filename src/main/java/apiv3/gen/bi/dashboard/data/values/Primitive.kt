/*
 * Carries a dashboard value in five nullable typed slots, each written under a shorter key, so
 * decimalValue appears as decimal.
 */
package apiv3.gen.bi.dashboard.data.values

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every slot defaults to null, so callers pass only the value they need by name.
 */
@Serializable
class Primitive(
    @SerialName("boolean")
    var booleanValue: Boolean? = null,
    @SerialName("decimal")
    var decimalValue: Double? = null,
    @SerialName("integer")
    var integerValue: Int? = null,
    @SerialName("long")
    var longValue: Long? = null,
    @SerialName("varchar")
    var varcharValue: String? = null
) : Model<Primitive>(Primitive.serializer()), JavaIoSerializable
