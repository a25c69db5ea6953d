/*
 * Holds one listing attribute as nullable, mutable fields and passes its own generated serializer
 * to the Model base.
 */
package apiv3.gen.cma.cmamodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CustomListingAttribute(
    var displayFieldName: String? = null,
    var overrideValue: Map<String, String>? = null,
    var processedListingPath: String? = null
): Model<CustomListingAttribute>(CustomListingAttribute.serializer()), JavaIoSerializable {

}
