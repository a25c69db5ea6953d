/*
 * Holds a listing's hashtags, as a flat list and grouped by string key, in a kotlinx-serializable
 * record that passes its serializer to Model.
 */
package apiv3.gen.listingtranslation.processedlisting

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The map and the flat list are mutable, but each grouped value is a read-only List.
 */
@Serializable
class ListingHashtag (
    @SerialName("hashtagGroup")
    var hashtagGroup: MutableMap<String, List<String>>? = null,
    @SerialName("hashtags")
    var hashtags: MutableList<String>? = null
) : Model<ListingHashtag>(serializer()), JavaIoSerializable {
    companion object
}
