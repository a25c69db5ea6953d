/*
 * Filter model whose values are HasLayouts entries, each carried as an int via
 * HasLayoutsSerializer, so unmatched ints decode to null list items.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class HasLayoutsFilter (
    var filterDisplayName: String? = null,
    var filterResultCount: Int? = null,
    var filterType: CollateralFilterType? = null,
    var filterValue: List<@Serializable(with = HasLayouts.Mapper.HasLayoutsSerializer::class) HasLayouts?>? = null
) : Model<HasLayoutsFilter>(serializer()), JavaIoSerializable
