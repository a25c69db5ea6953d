/*
 * Holds a contact's optional company, contact type and user ID, serialized through its Model base
 * with the user ID under the key userId.
 */
package apiv3.gen.cma.cmamodels

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Contact(
  var company: String? = null,
  var contactType: String? = null,
  @SerialName("userId") var userID: String? = null
) : Model<Contact>(Contact.serializer()), JavaIoSerializable
