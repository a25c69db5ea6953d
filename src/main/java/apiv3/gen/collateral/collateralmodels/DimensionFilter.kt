/*
 * Describes one dimension filter by its display name, result count, filter type and the Dimensions
 * values it covers; each starts as null.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class DimensionFilter : Model<DimensionFilter>(serializer()), JavaIoSerializable {
    var filterDisplayName: String? = null
    var filterResultCount: Int? = null
    @Serializable(with = CollateralFilterType.Lookup.Serializer::class)
    var filterType: CollateralFilterType? = null
    var filterValue: List<Dimensions>? = null

}
