/*
 * Groups a project's creation, upload and people details as nullable properties, serialized
 * through the Model base; Project holds one of these in its metadata field.
 */
package apiv3.gen.photographymanager.model

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ProjectMetadata() : Model<ProjectMetadata>(serializer()), JavaIoSerializable {
    companion object

    var agentCollaborators: List<MinimalPersonDetails>? = null
    var agentInfo: AgentInfo? = null
    var createdAt: Long? = null
    var createdBy: String? = null
    var lastUploadedAt: Long? = null
    var photographer: Photographer? = null
}
