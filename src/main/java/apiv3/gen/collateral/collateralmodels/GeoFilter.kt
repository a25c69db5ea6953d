/*
 * Serializable filter model built on Model with its generated serializer; every field is nullable
 * and defaults to null when omitted.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GeoFilter (
    var filterDisplayName: String? = null,
    var filterResultCount: Int? = null,
    var filterType: CollateralFilterType? = null,
    var filterValue: List<String>? = null
) : Model<GeoFilter>(serializer()), JavaIoSerializable
