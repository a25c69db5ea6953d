/*
 * Holds the author of a collection discussion item as a serializable model whose display name and
 * user id may both be null.
 */
package apiv3.gen.collections.queries.collectionsq.api

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetCollectionDiscussionAuthorModel : Model<GetCollectionDiscussionAuthorModel>(serializer()), JavaIoSerializable {
  companion object

  var displayName: String? = null

  /**
   * Read and written under the key "userId", while Kotlin code uses userID.
   */
  @SerialName("userId")
  var userID: String? = null
}
