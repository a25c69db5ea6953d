/*
 * Holds one page-side filter: display name, result count, filter type and page-side values, each
 * value encoded through PrintPageSide's code serializer, with every property defaulting to null.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class PrintPageSideFilter (
   var filterDisplayName: String? = null,
   var filterResultCount: Int? = null,
   var filterType: CollateralFilterType? = null,
   var filterValue: List<@Serializable(with = PrintPageSide.CodeLookup.CodeSerializer::class) PrintPageSide?>? = null
) : Model<PrintPageSideFilter>(serializer()), JavaIoSerializable {
   companion object
}
