/*
 * Pairs a list of commission entries with an agent type. The type is written under the key "type"
 * as an int code through AgentType's serializer.
 */
package apiv3.gen.apex.apexservice

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AgentCommission: Model<AgentCommission>(serializer()), JavaIoSerializable {
  companion object {}

  var commissions: List<Commission>? = null
    

    @SerialName("type")
  @Serializable(with = AgentType.ValueMap.Serializer::class) var agentType: AgentType? = null
    
}
