/*
 * Describes a collection owner's profile as a serializable model, with every field nullable and
 * personType carried as an integer code.
 */
package apiv3.gen.collections.queries.collectionsq.api

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetCollectionOwnerModel : Model<GetCollectionOwnerModel>(serializer()), JavaIoSerializable {
  companion object

  var displayName: String? = null

  var email: String? = null

  var firstName: String? = null

  var imagePath: String? = null

  var lastName: String? = null

  /**
   * Uses the code-based serializer, so this field travels as a number such as 0 rather than a name
   * like AGENT.
   */
  @Serializable(GetCollectionOwnerModelPersonType.CodeLookup.PersonTypeSerializer::class)
  var personType: GetCollectionOwnerModelPersonType? = null

  @SerialName("userId")
  var userID: String? = null
}
