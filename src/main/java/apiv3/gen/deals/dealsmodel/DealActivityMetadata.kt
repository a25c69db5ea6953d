/*
 * Serializable model of activity counts as nullable Ints defaulting to null, so an absent count
 * stays distinct from zero; the generated serializer is passed to Model.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
@Suppress("UNCHECKED_CAST")
class DealActivityMetadata (
    var commentCount: Int? = null,
    var emailCount: Int? = null,
    var emailOpenCount: Int? = null,
    var favoriteCount: Int? = null,
    var interestCount: Int? = null,
    var totalCommentCount: Int? = null,
    var tourRequestCount: Int? = null,
    var viewCount: Int? = null
) : Model<DealActivityMetadata>(DealActivityMetadata.Companion.serializer()), JavaIoSerializable {
    companion object
}
