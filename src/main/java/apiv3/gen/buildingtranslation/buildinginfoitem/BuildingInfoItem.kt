package apiv3.gen.buildingtranslation.buildinginfoitem

import apiv3.Model
import kotlinx.serialization.Serializable
import unnamed.StringListSerializer
import utils.JavaIoSerializable

/**
 * Each property defaults to null, so items lacking isAgentOnly, key, option or values still decode
 * without error.
 */
@Serializable
class BuildingInfoItem (
  var isAgentOnly: Boolean? = null,
  var key: String? = null,
  var option: String? = null,
  // values use the app's own list serializer rather than the default list serializer
  @Serializable(with = StringListSerializer::class)
  var values: List<String>? = null,
) : Model<BuildingInfoItem>(serializer()), JavaIoSerializable  {
companion object
}
