/*
 * Query model of five optional Boolean flags, serializable through kotlinx.serialization and
 * JavaIoSerializable.
 */
package apiv3.gen.collections.queries.collectionsq.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetCollectionsForUserCollectionBadgesModelQuery :
    Model<GetCollectionsForUserCollectionBadgesModelQuery>(serializer()), JavaIoSerializable {
    /**
     * Every flag starts null, so an unset flag stays distinct from an explicit false.
     */
    var includeNewFavoritesCount: Boolean? = null
    var includeNewMatchesCount: Boolean? = null
    var includeNewReviewStageListingsCount: Boolean? = null
    var includeUnreadDiscussionsCount: Boolean? = null
    var includeUnreadListingCommentsCount: Boolean? = null
}
