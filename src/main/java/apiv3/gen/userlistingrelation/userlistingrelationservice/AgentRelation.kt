package apiv3.gen.userlistingrelation.userlistingrelationservice

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/** AgentRelation defines how the relation was established between the agent and the user. */
@Serializable
class AgentRelation(
  /** Unique identifier of the agent that this relation info is describing. */
  @SerialName("agentId")
  var agentID: String? = null,
  /** Type of relation between the agent and the user. */
  var agentRelationType: AgentRelationType? = null
) : Model<AgentRelation>(serializer()), JavaIoSerializable {

  /**
   * Empty companion lets extension functions be declared on AgentRelation; agentID is "agentId" on
   * the wire.
   */
  companion object
}
