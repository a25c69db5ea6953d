/*
 * Serializable thumbnail size model with an optional crop flag, height and width, each null unless
 * set.
 */
package apiv3.gen.image

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ThumbSize(
        var crop: Boolean? = null,

        var height: Int? = null,

        var width: Int? = null
) : Model<ThumbSize>(ThumbSize.serializer()), JavaIoSerializable {
    companion object
}
