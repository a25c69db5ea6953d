/*
 * Names the collections to delete as a set, so duplicate ids collapse. Each id element is encoded
 * by StringElementSerializer, and the userId key maps to userID.
 */
package apiv3.gen.collections.commands.collectionsc.service

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.StringElementSerializer
import utils.JavaIoSerializable

@Serializable
class DeleteCollectionsRequest : Model<DeleteCollectionsRequest>(serializer()), JavaIoSerializable {
    private var collectionIds: Set<@Serializable(with = StringElementSerializer::class) String>? = null
    private var isMobileApp: Boolean? = null
    @SerialName("userId")
    private var userID: String? = null
}
