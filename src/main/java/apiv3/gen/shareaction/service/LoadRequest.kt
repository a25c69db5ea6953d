package apiv3.gen.shareaction.service

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.StringListSerializer
import utils.JavaIoSerializable

/**
 * @property listingIDSHAs SHA hashes of listing ids
 */
@Serializable
data class LoadRequest(
    @SerialName("listingIdSHAs")
    @Serializable(with = StringListSerializer::class)
    var listingIDSHAs: List<String>? = null,
    @Serializable(with = StringListSerializer::class)
    var obsoleteExperiments: List<String>? = null,
    var sender: Sender? = null
) : Model<LoadRequest>(serializer()),
    JavaIoSerializable {
    // no-arg constructor, all fields left null
    constructor() : this(null,null,null)
}
