/*
 * Describes one email design filter: display name, result count, CollateralFilterType and a list
 * of values.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property defaults to null, so kotlinx decoding accepts input that omits any of them.
 */
@Serializable
class EmailDesignFilter(
    var filterDisplayName: String? = null,
    var filterResultCount: Int? = null,
    var filterType: CollateralFilterType? = null,
    var filterValue: List<String>? = null
): Model<EmailDesignFilter>(serializer()), JavaIoSerializable {
    companion object {}

}
