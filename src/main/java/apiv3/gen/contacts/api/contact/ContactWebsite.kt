/*
 * Holds one website of a contact with nullable address, id and label, serialized through the
 * generated serializer given to Model.
 */
package apiv3.gen.contacts.api.contact

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ContactWebsite() : Model<ContactWebsite>(serializer()), JavaIoSerializable {
  var address: String? = null
  var id: String? = null
  var label: String? = null

  companion object
}
