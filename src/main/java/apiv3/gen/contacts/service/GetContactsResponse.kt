/*
 * Carries the result of a contacts fetch: the contacts, any enrichment errors, a status and a
 * total.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.contacts.api.enricherror.EnrichError
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field defaults to null, and the generated serializer is passed to the Model base.
 */
@Serializable()
class GetContactsResponse(
    var contacts: List<Contact>? = null,
    var enrichErrors: List<EnrichError>? = null,
    var status: ResponseStatus? = null,
    var total: Int? = null) : Model<GetContactsResponse>(GetContactsResponse.serializer()), JavaIoSerializable
