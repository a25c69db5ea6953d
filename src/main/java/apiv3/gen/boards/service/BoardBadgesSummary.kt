/*
 * Holds new and unread counts for one board as a serializable model; every field is nullable and
 * defaults to null, so missing keys decode as null.
 */
package apiv3.gen.boards.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class BoardBadgesSummary(
    var boardId: String? = null,
    var newInterestedListingsAddedCount: Int? = null,
    var newMatchesCount: Long? = null,
    var newReviewStageListingsCount: Long? = null,
    var unreadDiscussionsCount: Int? = null,
    var unreadListingCommentsCount: Int? = null
) : Model<BoardBadgesSummary>(BoardBadgesSummary.serializer()),
    JavaIoSerializable {
    companion object
}
