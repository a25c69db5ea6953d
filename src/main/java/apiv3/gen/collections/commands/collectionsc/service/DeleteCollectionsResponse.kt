/*
 * Reply model holding a single nullable status, serialized by kotlinx through the companion's
 * generated serializer passed to Model.
 */
package apiv3.gen.collections.commands.collectionsc.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DeleteCollectionsResponse : Model<DeleteCollectionsResponse>(Companion.serializer()), JavaIoSerializable {

    var status: ResponseStatus? = null

    /**
     * The empty companion gives the plugin-generated serializer() a place to live, which the Model
     * constructor call needs.
     */
    companion object
}
