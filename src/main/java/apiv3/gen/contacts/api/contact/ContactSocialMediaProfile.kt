/*
 * Holds one social media profile of a contact, with nullable id, label, URL and verification flag,
 * serialized through the generated serializer passed to Model.
 */
package apiv3.gen.contacts.api.contact

import apiv3.Model
import apiv3.gen.contacts.api.shallowcontact.VerificationFlag
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ContactSocialMediaProfile() : Model<ContactSocialMediaProfile>(serializer()), JavaIoSerializable {
  var id: String? = null
  var label: String? = null
  var url: String? = null
  var verificationFlag: VerificationFlag? = null

  companion object
}
