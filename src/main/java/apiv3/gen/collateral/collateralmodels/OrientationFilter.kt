/*
 * Serializable model of a filter whose values are orientations; every field defaults to null.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class OrientationFilter : Model<OrientationFilter>(serializer()), JavaIoSerializable {
    var filterDisplayName: String? = null
    var filterResultCount: Int? = null
    @Serializable(with = CollateralFilterType.Lookup.Serializer::class)
    var filterType: CollateralFilterType? = null
    /**
     * Each element goes through Orientation's code serializer, so unknown codes become null
     * entries.
     */
    var filterValue: List<@Serializable(with = Orientation.CodeLookup.CodeSerializer::class)Orientation?>? = null
}
