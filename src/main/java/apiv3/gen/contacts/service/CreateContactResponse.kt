/*
 * Holds a contact and a response status; both stay null until assigned or decoded from serialized
 * data.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contacts.api.contact.Contact
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CreateContactResponse : Model<CreateContactResponse>(CreateContactResponse.serializer()), JavaIoSerializable {
    var contact: Contact? = null
    var status: ResponseStatus? = null
}
