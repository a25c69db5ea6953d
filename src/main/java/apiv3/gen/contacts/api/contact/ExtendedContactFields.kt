/*
 * Carries one optional neighborhood string, starting as null, that serializes through Model with
 * its generated serializer and implements JavaIoSerializable.
 */
package apiv3.gen.contacts.api.contact

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ExtendedContactFields :
    Model<ExtendedContactFields>(ExtendedContactFields.serializer()), JavaIoSerializable {
    var neighborhood: String? = null
}
