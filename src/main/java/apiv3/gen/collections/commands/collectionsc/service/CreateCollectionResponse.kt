/*
 * Carries the result of creating a collection: the new collection's id, read from the collectionId
 * key, and a status. Only the id has a public getter.
 */
package apiv3.gen.collections.commands.collectionsc.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CreateCollectionResponse : Model<CreateCollectionResponse>(serializer()), JavaIoSerializable {
    @SerialName("collectionId")
    private var collectionID: String? = null
    private var status: ResponseStatus? = null

    fun getCollectionId(): String? {
        return collectionID
    }
}
