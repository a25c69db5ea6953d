/*
 * Response to the same update: the resulting contact and qualified lead, a ResponseStatus, and a
 * list of PartialFailureError entries, all nullable with null defaults.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLead
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class UpdateQualifiedLeadWithContactResponse(
    var contact: Contact? = null,
    var partialFailureErrors: List<PartialFailureError>? = null,
    var qualifiedLead: QualifiedLead? = null,
    var status: ResponseStatus? = null
): Model<UpdateQualifiedLeadWithContactResponse>(serializer()),
    JavaIoSerializable {
  /**
   * The serialization plugin places serializer() on this companion, which the constructor passes
   * to Model.
   */
  companion object
}
