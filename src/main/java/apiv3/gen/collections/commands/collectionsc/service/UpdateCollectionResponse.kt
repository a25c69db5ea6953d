/*
 * Reply model for a collection update, holding only a nullable status and serialized through the
 * companion serializer given to Model.
 */
package apiv3.gen.collections.commands.collectionsc.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class UpdateCollectionResponse : Model<UpdateCollectionResponse>(Companion.serializer()), JavaIoSerializable {

    /**
     * Stays null unless a decoded payload or a caller sets it.
     */
    var status: ResponseStatus? = null

    companion object
}
