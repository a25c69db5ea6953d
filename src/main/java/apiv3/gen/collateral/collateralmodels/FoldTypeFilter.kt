/*
 * Holds one fold-type facet: display name, result count, filter type and a nullable list of
 * FoldType values, each read through FoldType's integer serializer.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class FoldTypeFilter(
    var filterDisplayName: String? = null,
    var filterResultCount: Int? = null,
    var filterType: CollateralFilterType? = null,
    var filterValue: MutableList<FoldType?>? = null
) : Model<FoldTypeFilter>(FoldTypeFilter.serializer()), JavaIoSerializable
