package apiv3.gen.image

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Ai Item
 *
 * @property score ai score
 * @property tag ai desc
 */
@Serializable
class AiTagValue(
    var score: Double? = null,
    var tag: String?  = null
) : Model<AiTagValue>(serializer()), JavaIoSerializable
