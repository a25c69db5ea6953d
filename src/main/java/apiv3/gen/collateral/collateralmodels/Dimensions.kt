/*
 * Holds nullable length, width and unit, each defaulting to null so partial data still decodes.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The unit goes through DimensionUnit's lookup serializer rather than the default enum handling.
 */
@Serializable
public class Dimensions(
    public var length: Double? = null,
    @Serializable(with = DimensionUnit.Lookup.Serializer::class)
    public var unit: DimensionUnit? = null,
    public var width: Double? = null
) : Model<Dimensions>(serializer()), JavaIoSerializable {
    public companion object {

    }
}
