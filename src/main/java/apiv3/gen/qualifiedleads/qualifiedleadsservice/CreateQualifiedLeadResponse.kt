/*
 * Reply to a lead creation, pairing the resulting lead with a response status; both fields start
 * null, and the constructor hands the generated serializer to Model.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsservice

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable()
class CreateQualifiedLeadResponse : Model<CreateQualifiedLeadResponse>, JavaIoSerializable {
    var qualifiedLead: apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLead? = null
    var status: apiv3.gen.common.base.ResponseStatus? = null
    constructor() : super(CreateQualifiedLeadResponse.serializer()) { }
    companion object {}
}
