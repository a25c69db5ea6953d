/*
 * Holds the input for creating a qualified lead with its contact, plus caller context such as user
 * id, roles, experiments and app version.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsservice

import apiv3.Model
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLead
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property defaults to null, so a caller may set any subset of them.
 */
@Serializable
class CreateQualifiedLeadWithContactRequest (

    var appVersion: String? = null,
    var contact: Contact? = null,
    var experiments: MutableList<String>? = null,
    var isMobileApp: Boolean? = null,
    var qualifiedLead: QualifiedLead? = null,
    var roles: MutableList<Role>? = null,
    var userId: String? = null,

): Model<CreateQualifiedLeadWithContactRequest>(serializer()), JavaIoSerializable
