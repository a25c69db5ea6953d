/*
 * Listing has no fields and encodes through toJson as {}.
 */
package apiv3.gen.listing

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Listing : Model<Listing>(serializer()), JavaIoSerializable {
    companion object
}
