/*
 * Nullable filter fields for a serializable model, with a nested ListingCriteria; salesManagerID
 * and teamID are stored under the serial names salesManagerId and teamId, and Model receives the
 * generated serializer.
 */
package apiv3.gen.peoplesearch.service

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AgentListingCriteria (
	var isActive: Boolean? = null,
	var isCompassManaged: Boolean? = null,
	var listingCriteria: ListingCriteria? = null,
	@SerialName("salesManagerId") var salesManagerID: String? = null,
	@SerialName("teamId") var teamID: String? = null
): JavaIoSerializable, Model<AgentListingCriteria>(serializer())
{
	constructor(): this(
		isActive = null,
		isCompassManaged = null,
		listingCriteria = null,
		salesManagerID = null,
		teamID = null,
	)
}
