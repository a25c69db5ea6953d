/*
 * Serializable request to update one qualified lead, carrying the new lead data and caller context
 * such as app version, roles and user ID; every property defaults to null, so keys absent from the
 * input stay null.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsservice

import apiv3.Model
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLead
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.ExperimentsSerializer
import utils.JavaIoSerializable

@Serializable()
class UpdateQualifiedLeadRequest : Model<UpdateQualifiedLeadRequest>(serializer()), JavaIoSerializable {
    var appVersion: String? = null
    /**
     * Encoded with ExperimentsSerializer instead of the default list serializer.
     */
    @Serializable(with = ExperimentsSerializer::class)
    var experiments: List<String?>? = null
    var isFull: Boolean? = null
    var isMobileApp: Boolean? = null
    var qualifiedLead: QualifiedLead? = null
    /**
     * The serialized key is qualifiedLeadId, and userID below likewise maps to userId.
     */
    @SerialName("qualifiedLeadId")
    var qualifiedLeadID: String? = null
    var roles: List<Role>? = null
    @SerialName("userId")
    var userID: String? = null
}
