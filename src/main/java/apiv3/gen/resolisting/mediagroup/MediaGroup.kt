/*
 * Models two nullable media counts, serialized through kotlinx with the generated serializer
 * passed to Model.
 */
package apiv3.gen.resolisting.mediagroup

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class MediaGroup(

    @SerialName("documentsCount")
    var documentsCount: Int? = null,

    @SerialName("photosCount")
    var photosCount: Int? = null,

) : Model<MediaGroup>(serializer()), JavaIoSerializable {

    /**
     * The serializer() call in the supertype constructor resolves to this companion object.
     */
    companion object
}
