/*
 * Describes one token through optional id, name and link fields. Its type is written as an integer
 * code by TokenType's TypeSerializer, so an unknown code reads back as null.
 */
package apiv3.gen.feed.models

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Token(
  var boardId: String? = null,
  var contactId: String? = null,
  var displayName: String? = null,
  var listingIdSHA: String? = null,
  var listingPageLink: String? = null,
  @Serializable(with = TokenType.CodeLookup.TypeSerializer::class)
  var type: TokenType? = null
) : Model<Token>(serializer()), JavaIoSerializable
