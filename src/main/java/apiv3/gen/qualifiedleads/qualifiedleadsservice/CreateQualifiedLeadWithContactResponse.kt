/*
 * Carries the result of creating a qualified lead with its contact: the resulting contact and
 * lead, a response status and a list of partial failure errors.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLead
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * All fields default to null.
 */
@Serializable
class CreateQualifiedLeadWithContactResponse (

    var contact: Contact? = null,
    var partialFailureErrors: MutableList<PartialFailureError>? = null,
    var qualifiedLead: QualifiedLead? = null,
    var status: ResponseStatus? = null,

): Model<CreateQualifiedLeadWithContactResponse>(serializer()), JavaIoSerializable
