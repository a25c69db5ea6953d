/*
 * Holds a listing image's optional URL as a serializable model; url stays null until set.
 */
package apiv3.gen.collections.common.collectionsapi

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CollectionListingImage: Model<CollectionListingImage>(serializer()), JavaIoSerializable {

    companion object

    var url: String? = null

}
