/*
 * Pairs a tag with a response status; each field is optional and stays null when absent from the
 * input.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contacts.api.contact.Tag
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CreateContactTagResponse : Model<CreateContactTagResponse>(CreateContactTagResponse.serializer()), JavaIoSerializable {
    var status: ResponseStatus? = null
    var tag: Tag? = null
}
