/*
 * Pairs a sales manager's own details with a list of agent records; both parts are optional and
 * default to null.
 */
package apiv3.gen.soup.models

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class SalesManagerProfile(
  @SerialName(value = "agents")
  public var agents: List<AgentInfo>? = null,
  @SerialName(value = "salesManagerInfo")
  public var salesManagerInfo: SalesManagerInfo? = null
) : Model<SalesManagerProfile>(serializer()), JavaIoSerializable
