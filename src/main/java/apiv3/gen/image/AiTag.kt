package apiv3.gen.image

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Ai Styling
 *
 * @property model ai type
 * @property values AI response data
 */
@Serializable
class AiTag(
    var model: AiTagModel? = null,
    var values: List<AiTagValue>? = null
) : Model<AiTag>(serializer()), JavaIoSerializable
