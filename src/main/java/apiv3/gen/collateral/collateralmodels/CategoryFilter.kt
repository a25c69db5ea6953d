/*
 * Carries a category filter: its type, chosen PublishCategory values and result count, all
 * nullable and defaulting to null.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CategoryFilter(
  var filterResultCount: Int? = null,
  var filterType: CollateralFilterType? = null,
  var filterValue: List<PublishCategory>? = null
): Model<CategoryFilter>(serializer()), JavaIoSerializable
{
  companion object
}
