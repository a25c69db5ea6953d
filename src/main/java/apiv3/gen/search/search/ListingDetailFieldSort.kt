/*
 * Holds one sort rule, a field name plus an ascending flag, as a serializable model; both default
 * to null.
 */
package apiv3.gen.search.search

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ListingDetailFieldSort : Model<ListingDetailFieldSort>(ListingDetailFieldSort.serializer()), JavaIoSerializable {
    var asc: Boolean? = null
    var fieldName: String? = null

    companion object {
    }
}
