/*
 * Names one category of listing details and nests its subcategories. Both properties are nullable
 * and default to null.
 */
package apiv3.gen.listingtranslation.processedlistingdetails

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ListingDetailsCategory (
    var name: String? = null, 
    var subCategories: List<ListingDetailsSubCategory>? = null
): Model<ListingDetailsCategory>(serializer()), JavaIoSerializable
