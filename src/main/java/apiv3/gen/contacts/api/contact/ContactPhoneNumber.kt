/*
 * Holds one phone number of a contact as a serializable model; every field starts null, and the
 * generated serializer is handed to Model alongside JavaIoSerializable support.
 */
package apiv3.gen.contacts.api.contact

import apiv3.Model
import apiv3.gen.contacts.api.shallowcontact.VerificationFlag
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ContactPhoneNumber() : Model<ContactPhoneNumber>(serializer()), JavaIoSerializable {
  var id: String? = null
  var label: String? = null
  var normalizedNumber: String? = null
  var number: String? = null
  var setPrimary: Boolean? = null
  var verificationFlag: VerificationFlag? = null

  companion object
}
