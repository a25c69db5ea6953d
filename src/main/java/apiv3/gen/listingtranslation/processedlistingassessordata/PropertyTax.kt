/*
 * Holds one property tax record. Every field is nullable and defaults to null, and the generated
 * serializer is passed to Model.
 */
package apiv3.gen.listingtranslation.processedlistingassessordata

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class PropertyTax (
    var dateUpdated: Long? = null, 
    var monthlyTax: String? = null,
    var tax: String? = null, 
    var taxClass: String? = null, 
    var taxRate: String? = null, 
    var taxYear: String? = null
): Model<PropertyTax>(serializer()), JavaIoSerializable
