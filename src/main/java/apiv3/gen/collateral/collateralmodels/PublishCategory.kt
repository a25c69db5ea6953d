/*
 * Holds a pair of category and subcategory identifiers; the properties are spelled with ID, their
 * serialized keys are categoryId and subcategoryId, and both default to null.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class PublishCategory (
   /**
    * Category identifier
    */
   @SerialName("categoryId")
   var categoryID: String? = null,

   /**
    * Subcategory identifier
    */
   @SerialName("subcategoryId")
   var subcategoryID: String? = null
) : Model<PublishCategory>(serializer()), JavaIoSerializable {
   companion object
}
