/*
 * Serializable model with two optional counts, closed deals and listings.
 */
package apiv3.gen.peoplesearch.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AgentListingInfo (
	var closedDealsCount: Int? = null,
	var listingsCount: Int? = null
): JavaIoSerializable, Model<AgentListingInfo>(serializer())
{
	/**
	 * The no-arg constructor leaves both counts null.
	 */
	constructor(): this(
		closedDealsCount = null,
		listingsCount = null,
	)
}
