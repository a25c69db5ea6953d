/*
 * CustomFieldValue has no properties; wireJson drops every key when decoding it.
 */
package apiv3.gen.contacts.api.customfield

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CustomFieldValue : Model<CustomFieldValue>(serializer()), JavaIoSerializable {
    companion object
}
