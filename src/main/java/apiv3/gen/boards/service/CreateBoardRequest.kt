/*
 * Holds the optional inputs for creating a board as a serializable model; every field starts null,
 * and the generated serializer is passed to the Model base class.
 */
package apiv3.gen.boards.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CreateBoardRequest : Model<CreateBoardRequest>(CreateBoardRequest.serializer()), JavaIoSerializable {
  var addSavedSearchResults: Boolean? = null
  var boardName: String? = null
  /**
   * Kotlin names end in ID, but SerialName keeps the serialized keys spelled Id;
   * listingIDSHAsToAdd and userID below follow the same rule.
   */
  @SerialName("boardOwnerEntityId")
  var boardOwnerEntityID: String? = null
  var description: String? = null
  var entityIdsToAdd: List<String>? = null
  var experiments: List<String>? = null
  var hideLikelyToSell: Boolean? = null
  var isMobileApp: Boolean? = null
  var isPublic: Boolean? = null
  @SerialName("listingIdSHAsToAdd")
  var listingIDSHAsToAdd: List<String>? = null
  var roles: List<Role>? = null
  @SerialName("userId")
  var userID: String? = null
  var userType: UserType? = null
  var userTypeOverrides: Map<String, UserType?>? = null

  companion object
}
