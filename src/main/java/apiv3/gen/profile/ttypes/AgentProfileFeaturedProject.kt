/*
 * Serializable record of a featured project with an optional title, description and image, each
 * null by default.
 */
package apiv3.gen.profile.ttypes

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AgentProfileFeaturedProject : Model<AgentProfileFeaturedProject>(serializer()), JavaIoSerializable {
    var description: String? = null
    var image: Image? = null
    var title: String? = null

    companion object {

    }
}
