/*
 * Holds nullable copy text, its token start and end markers, a token list and default token
 * values, serialized through kotlinx.
 */
package apiv3.gen.feed.models

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class RenderableCopy (
  var defaultTokenValues: List<String>? = null,
  var tokenEnd: String? = null,
  var tokenStart: String? = null,
  var tokenizedCopy: String? = null,
  var tokens: List<Token>? = null
) : Model<RenderableCopy>(serializer()), JavaIoSerializable
