/*
 * Holds comment content with a collection ID and a listing ID, all nullable and null by default.
 */
package apiv3.gen.comments.service

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CreateCollectionListingCommentModel : Model<CreateCollectionListingCommentModel>(serializer()), JavaIoSerializable {
    @SerialName("collectionId")
    var collectionID: String? = null
    var content: String? = null
    /**
     * Wire key is listingId, matching collectionId above.
     */
    @SerialName("listingId")
    var listingID: String? = null
}
