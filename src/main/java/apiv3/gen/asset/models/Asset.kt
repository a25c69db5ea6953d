/*
 * Holds one optional Image, null by default, and left out of toJson output while unset.
 */
package apiv3.gen.asset.models

import apiv3.Model
import apiv3.gen.boards.api.Image
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Asset(
    var image: Image? = null,
) : Model<Asset>(serializer()), JavaIoSerializable {
    companion object
}
