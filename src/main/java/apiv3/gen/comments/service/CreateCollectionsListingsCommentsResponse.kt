/*
 * Pairs the created collection-listing comments with a ResponseStatus for the create request.
 */
package apiv3.gen.comments.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Both fields default to null, and serializer() from the companion is handed to Model.
 */
@Serializable
class CreateCollectionsListingsCommentsResponse(
  var collectionListingComments: List<CreatedCollectionListingCommentModel>? = null,
  var status: ResponseStatus? = null,
) : Model<CreateCollectionsListingsCommentsResponse>(serializer()), JavaIoSerializable {
  companion object
}
