/*
 * Describes one filter option with its display name, result count, type and values.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * filterValue is nullable, and its entries may also be null Orientation values.
 */
@Serializable
class SocialMediaFormatFilter(
  var filterDisplayName: String? = null,
  var filterResultCount: Int? = null,
  var filterType: CollateralFilterType? = null,
  var filterValue: MutableList<Orientation?>? = null,
) : Model<SocialMediaFormatFilter>(serializer()), JavaIoSerializable
