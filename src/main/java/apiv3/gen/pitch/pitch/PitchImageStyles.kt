/*
 * Serializable model of three image style values, left, top and transform, each kept as a nullable
 * string and not parsed.
 */
package apiv3.gen.pitch.pitch

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Keys absent from the input decode to null.
 */
@Serializable
class PitchImageStyles (
    @SerialName("left")
    var left: String? = null,

    @SerialName("top")
    var top: String? = null,

    @SerialName("transform")
    var transform: String? = null
) : Model<PitchImageStyles>(PitchImageStyles.serializer()), JavaIoSerializable { companion object }
