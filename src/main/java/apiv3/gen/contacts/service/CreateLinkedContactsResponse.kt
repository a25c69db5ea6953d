/*
 * Carries the created linked contacts, a response status and a total count; all three fields are
 * nullable and default to null.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contacts.api.contact.LinkedContact
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CreateLinkedContactsResponse(
  var linkedContacts: List<LinkedContact>? = null,
  var status: ResponseStatus? = null,
  var total: Int? = null,
) : Model<CreateLinkedContactsResponse>(serializer()), JavaIoSerializable {
  companion object
}
