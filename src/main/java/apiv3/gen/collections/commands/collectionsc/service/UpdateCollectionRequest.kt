/*
 * Nullable property bag for a collection update request, serialized by kotlinx through the
 * companion's generated serializer passed to the Model base.
 */
package apiv3.gen.collections.commands.collectionsc.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class UpdateCollectionRequest : Model<UpdateCollectionRequest>(Companion.serializer()), JavaIoSerializable {

    /**
     * Each property starts as null, so callers can fill in any subset before serializing.
     */
    var collectionId: String? = null
    var description: String? = null
    var isHideLikelyToSell: Boolean? = null
    var name: String? = null
    var shareableImageUrl: String? = null
    var userId: String? = null

    companion object
}
