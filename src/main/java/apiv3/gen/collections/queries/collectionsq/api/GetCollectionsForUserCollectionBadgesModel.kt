package apiv3.gen.collections.queries.collectionsq.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
* This model presents badge information for each collection that an user can access
*/
@Serializable
@Suppress("USELESS_CAST")
open class GetCollectionsForUserCollectionBadgesModel(

    /**
    * Number of new favorites
    */
    open var newFavoritesCount : kotlin.Int? = null,


    /**
    * Represents number of new matches for listings and matches added to collection
    */
    open var newMatchesCount : kotlin.Int? = null,


    /**
    * Represents number of new reviewstage listings
    */
    open var newReviewStageListingsCount : kotlin.Int? = null,


    /**
    * Represents number of unread discussions
    */
    open var unreadDiscussionsCount : kotlin.Int? = null,


    /**
    * Represents number of unread listing comments
    */
    open var unreadListingCommentsCount : kotlin.Int? = null,

): Model<GetCollectionsForUserCollectionBadgesModel>(serializer()), JavaIoSerializable {
    /**
     * Every count defaults to null, so a key missing from the payload decodes as null, not zero.
     * Callers must tell "no data" apart from a real zero count.
     */
    companion object {}

}
