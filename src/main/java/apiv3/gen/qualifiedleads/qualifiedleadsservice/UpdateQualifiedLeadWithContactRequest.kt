/*
 * Request body for updating a qualified lead together with its contact; every field is nullable
 * with a null default, so any subset may be sent, and the plugin-generated serializer() is handed
 * to the Model base.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsservice

import apiv3.Model
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLead
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.ExperimentsSerializer
import utils.JavaIoSerializable

/**
 * On the wire, qualifiedLeadID and userID use the keys "qualifiedLeadId" and "userId", and
 * experiments is encoded by ExperimentsSerializer rather than the default list encoding.
 */
@Serializable
class UpdateQualifiedLeadWithContactRequest(
    var appVersion: String? = null,
    var contact: Contact? = null,
    @Serializable(with = ExperimentsSerializer::class)
    var experiments: List<String>? = null,
    var isFull: Boolean? = null,
    var isMobileApp: Boolean? = null,
    var qualifiedLead: QualifiedLead? = null,
    @SerialName("qualifiedLeadId")
    var qualifiedLeadID: String? = null,
    var roles: List<Role>? = null,
    @SerialName("userId")
    var userID: String? = null
): Model<UpdateQualifiedLeadWithContactRequest>(serializer()),
    JavaIoSerializable {
  companion object
}
