/*
 * Serializable holder of a nullable list of thumbnail URLs; it passes its generated serializer to
 * the Model base.
 */
package apiv3.gen.tmclients.dealsmodelclient

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Media : Model<Media>(serializer()), JavaIoSerializable {

    var thumbnailUrls : List<String>? = null

    companion object
}
