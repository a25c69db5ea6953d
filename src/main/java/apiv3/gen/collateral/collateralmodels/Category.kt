/*
 * Holds one serializable category, and subcategories reuse the same class so one value can carry a
 * whole category tree.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field defaults to null, so properties absent from the input stay unset.
 */
@Serializable
class Category(
  var carouselAvailableOnMobile: Boolean? = null,
  var carouselIsActive: Boolean? = null,
  var carouselSortOrder: Int? = null,
  var filterValue: PublishCategory? = null,
  var id: String? = null,
  var name: String? = null,
  var sortOrder: Int? = null,
  var subcategories: List<Category>? = null
): Model<Category>(serializer()), JavaIoSerializable
{
  companion object
}
