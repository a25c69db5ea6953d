/*
 * Request body for creating a qualified lead: the lead plus optional caller context, with its
 * generated serializer handed to Model at construction.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsservice

import apiv3.Model
import kotlinx.serialization.Serializable
import unnamed.ExperimentsSerializer
import utils.JavaIoSerializable

@Serializable()
class CreateQualifiedLeadRequest : Model<CreateQualifiedLeadRequest>, JavaIoSerializable {
    var appVersion: String? = null
    /**
     * Experiment names use ExperimentsSerializer rather than the default list encoding.
     */
    @Serializable(with = ExperimentsSerializer::class)
    var experiments: List<String>? = null
    var isMobileApp: Boolean? = null
    var qualifiedLead: apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLead? = null
    var roles: List<apiv3.gen.user.user.Role>? = null
    var userId: String? = null
    constructor() : super(CreateQualifiedLeadRequest.serializer()) { }
    companion object {}
}
