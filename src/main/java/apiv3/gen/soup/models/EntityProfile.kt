/*
 * Serializable model carrying optional agent, sales manager and team profiles, each null unless
 * supplied.
 */
package apiv3.gen.soup.models

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class EntityProfile

	(
	var agentProfile: AgentProfile? = null,
	var salesManagerProfile: SalesManagerProfile? = null,
	var teamProfile: TeamProfile? = null,
) : Model<EntityProfile>(serializer()), JavaIoSerializable {

	companion object
	
}
