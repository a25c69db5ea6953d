/*
 * Describes one created comment together with the collection and listing IDs it belongs to.
 */
package apiv3.gen.comments.service

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CreatedCollectionListingCommentModel(
  @SerialName("collectionId")
  var collectionID: String? = null,
  var comment: Comment? = null,
  @SerialName("listingId")
  var listingID: String? = null,
) : Model<CreatedCollectionListingCommentModel>(serializer()), JavaIoSerializable {
  companion object
}
