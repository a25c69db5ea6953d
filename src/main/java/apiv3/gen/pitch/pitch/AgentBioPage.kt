/*
 * Holds an agent's bio page: its about text, agent identifier and integer page id, each optional
 * and null until set.
 */
package apiv3.gen.pitch.pitch

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class AgentBioPage :
    Model<AgentBioPage>(AgentBioPage.serializer()),
    JavaIoSerializable {
    public var about: String? = null

    public var agentId: String? = null

    public var pageId: Int? = null

    public companion object
}
