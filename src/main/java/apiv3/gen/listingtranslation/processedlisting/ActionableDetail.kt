/*
 * A titled group of actionable detail elements, such as phone, email or link entries; both fields
 * default to null.
 */
package apiv3.gen.listingtranslation.processedlisting

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ActionableDetail(
  var elements: List<ActionableDetailElement>? = null,
  var title: String? = null
) : Model<ActionableDetail>(Companion.serializer()), JavaIoSerializable {

  companion object
}
