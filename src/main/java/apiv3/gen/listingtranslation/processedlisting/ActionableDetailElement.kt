/*
 * Pairs one piece of detail text with its action type, which is sent as an integer code; unknown
 * codes deserialize to null.
 */
package apiv3.gen.listingtranslation.processedlisting

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ActionableDetailElement(
  var text: String? = null,
  @Serializable(with = ActionType.Lookup.Serializer::class)
  var type: ActionType? = null
) : Model<ActionableDetailElement>(Companion.serializer()), JavaIoSerializable {

  companion object
}
