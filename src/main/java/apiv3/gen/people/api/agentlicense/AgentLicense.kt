/*
 * Field-less model handing its plugin serializer straight to Model's constructor.
 */
package apiv3.gen.people.api.agentlicense

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AgentLicense : Model<AgentLicense>(serializer()), JavaIoSerializable {
    companion object
}
