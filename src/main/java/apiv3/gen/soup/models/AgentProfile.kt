/*
 * Pairs an AgentInfo with ProfileDealsData in one serializable model, each part nullable and
 * defaulting to null.
 */
package apiv3.gen.soup.models

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AgentProfile(
    var agentInfo: AgentInfo? = null,
    var dealsData: ProfileDealsData? = null,

    ) : Model<AgentProfile>(serializer()), JavaIoSerializable {
        companion object
}
