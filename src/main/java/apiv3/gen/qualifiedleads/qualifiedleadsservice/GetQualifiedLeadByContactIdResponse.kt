/*
 * Holds the reply to a lookup of a qualified lead by contact ID, pairing the found lead, which may
 * be null, with a response status.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLead
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetQualifiedLeadByContactIdResponse(
	var qualifiedLead: QualifiedLead? = null,
	var status: ResponseStatus? = null
) : Model<GetQualifiedLeadByContactIdResponse>(serializer()), JavaIoSerializable
