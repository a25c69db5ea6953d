/*
 * Serializable team member model whose fields are all nullable and start as null until set or
 * decoded.
 */
package apiv3.gen.profile.ttypes

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class TeamMember: Model<TeamMember>(TeamMember.serializer()), JavaIoSerializable {

    /**
     * The encoded key stays entityId even though the property is spelled entityID.
     */
    @SerialName("entityId")
    var entityID: String? = null
    var isPublic: Boolean? = null
    var rank: Int? = null
    var showListings: Boolean? = null

    companion object {
    }
}
