/*
 * Serializable image record whose alt text, click target and url are all nullable and start null.
 */
package apiv3.gen.profile.ttypes

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Image : Model<Image>(serializer()), JavaIoSerializable {

    var altText: String? = null

    var clickUrl: String? = null

    var url: String? = null

    companion object
}
