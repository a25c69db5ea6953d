/*
 * Represents one discussion comment on a collection, nesting its author model alongside the
 * comment id, the text and two Long timestamps, any of which may stay null.
 */
package apiv3.gen.collections.queries.collectionsq.api

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetCollectionDiscussionModel : Model<GetCollectionDiscussionModel>(serializer()), JavaIoSerializable {
  companion object

  var author: GetCollectionDiscussionAuthorModel? = null

  @SerialName("commentId")
  var commentID: String? = null

  var content: String? = null

  var createdAt: Long? = null

  var updatedAt: Long? = null
}
