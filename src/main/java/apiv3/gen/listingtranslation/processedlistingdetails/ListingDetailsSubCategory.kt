/*
 * Names one subcategory of listing details and carries its fields as StringKeyValueList entries.
 * Both properties are nullable and default to null.
 */
package apiv3.gen.listingtranslation.processedlistingdetails

import apiv3.Model
import apiv3.gen.common.utils.StringKeyValueList
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ListingDetailsSubCategory (
    var fields: List<StringKeyValueList>? = null, 
    var name: String? = null
): Model<ListingDetailsSubCategory>(serializer()), JavaIoSerializable
