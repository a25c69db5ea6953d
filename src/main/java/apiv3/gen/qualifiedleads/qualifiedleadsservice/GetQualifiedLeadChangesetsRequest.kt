/*
 * Carries the parameters of a request for a qualified lead's changesets: the lead and user IDs,
 * the caller's roles, client app details, experiment names and paging.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsservice

import apiv3.Model
import apiv3.gen.common.application.Pagination
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.ExperimentsSerializer
import utils.JavaIoSerializable

@Serializable
class GetQualifiedLeadChangesetsRequest(
	var appVersion: String? = null,
	// Experiments use their own serializer rather than a plain list serializer
	@Serializable(with = ExperimentsSerializer::class)
	var experiments: List<String>? = null,
	var isMobileApp: Boolean? = null,
	var pagination: Pagination? = null,
	@SerialName("qualifiedLeadId")
	var qualifiedLeadID: String? = null,
	var roles: List<Role>? = null,
	@SerialName("userId")
	var userID: String? = null
) : Model<GetQualifiedLeadChangesetsRequest>(serializer()), JavaIoSerializable
