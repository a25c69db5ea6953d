/*
 * Holds one print-type filter: display name, result count, filter type and print-type values, each
 * read and written as an integer code through PrintType's ValueSerializer.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class PrintTypeFilter (
    var filterDisplayName: String? = null,
    var filterResultCount: Int? = null,
    var filterType: CollateralFilterType? = null,
    var filterValue: List<@Serializable(with = PrintType.ValueLookup.ValueSerializer::class) PrintType?>? = null
) : Model<PrintTypeFilter>(serializer()), JavaIoSerializable {
    companion object
}
