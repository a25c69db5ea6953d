/*
 * Returns the result of a contact update as an optional Contact with an optional ResponseStatus,
 * both null by default.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contacts.api.contact.Contact
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class UpdateContactResponse(
    var contact: Contact? = null,
    var status: ResponseStatus? = null
) : Model<UpdateContactResponse>(UpdateContactResponse.serializer()), JavaIoSerializable
