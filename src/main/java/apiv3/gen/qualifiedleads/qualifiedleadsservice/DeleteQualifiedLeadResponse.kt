/*
 * Answers a lead deletion by returning the lead id, under the JSON key qualifiedLeadId, together
 * with a status, and either field may be null.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DeleteQualifiedLeadResponse(
        @SerialName("qualifiedLeadId")
        var qualifiedLeadID: String? = null,
        var status: ResponseStatus? = null
) : Model<DeleteQualifiedLeadResponse>(serializer()), JavaIoSerializable
