/*
 * Response payload pairing the looked-up contact with a response status; both are nullable and
 * null by default.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contacts.api.contact.Contact
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetContactResponse(
    var contact: Contact? = null,
    var status: ResponseStatus? = null
): Model<GetContactResponse>(GetContactResponse.serializer()), JavaIoSerializable
