package apiv3.gen.deals.dealsmodel

import apiv3.Model
import apiv3.gen.boards.api.Board
import apiv3.gen.boards.api.BoardListing
import apiv3.gen.comments.service.Comment
import apiv3.gen.people.api.person.Person
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Feed item describing a comment on a board or board listing.
 */
@Serializable
class CommentFeedItem(
        var board: Board? = null,
        var boardListing: BoardListing? = null,
        var comment: Comment? = null,
        var person: Person? = null,
        var timestamp: Long? = null,
        var views: Int? = null
) : Model<CommentFeedItem>(serializer()), JavaIoSerializable
