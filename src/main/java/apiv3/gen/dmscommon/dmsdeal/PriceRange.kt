/*
 * Serializable model holding an optional price range; each bound is independently nullable and
 * defaults to null.
 */
package apiv3.gen.dmscommon.dmsdeal

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class PriceRange(
    public var max: Double? = null,
    public var min: Double? = null,
) : Model<PriceRange>(serializer()), JavaIoSerializable {
    public companion object
}
