/*
 * Pairs an id with a PhotoDisplayType that is carried as an integer code through CodeSerializer,
 * so an unrecognised code leaves display null.
 */
package apiv3.gen.showsheet.showsheet

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Photo() : Model<Photo>(serializer()), JavaIoSerializable {

    companion object {}

    @kotlinx.serialization.Serializable(with = PhotoDisplayType.ValueLookup.CodeSerializer::class)
    var display: PhotoDisplayType? = null

    @kotlinx.serialization.Serializable()
    var id: String? = null
}
