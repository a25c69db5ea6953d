/*
 * Holds optional flags that choose which counts a board badge summary includes. Each flag stays
 * null unless set, and the class is serialized through the Model base using its generated
 * serializer.
 */
package apiv3.gen.boards.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class BoardsBadgesSummaryOptions(
    var includeNewInterestedListingsAddedCount:Boolean? = null,
    var includeNewMatchesCount:Boolean? = null,
    var includeNewReviewStageListingsCount:Boolean? = null,
    var includeUnreadDiscussionsCount:Boolean? = null,
    var includeUnreadListingCommentsCount:Boolean? = null,
 
) : Model<BoardsBadgesSummaryOptions>(serializer()), JavaIoSerializable   {
    companion object{
        
    }
}
