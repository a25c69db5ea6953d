/*
 * Wraps a single nullable url and passes its generated serializer to Model.
 */
package apiv3.gen.boards.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Image(
        var url: String? = null
) : Model<Image>(serializer()), JavaIoSerializable {

}
