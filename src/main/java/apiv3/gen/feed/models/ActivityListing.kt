package apiv3.gen.feed.models

import apiv3.Model
import apiv3.gen.boards.api.BoardListing
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field is nullable and defaults to null, so a payload missing any key still decodes. The
 * generated serializer is passed to Model so the base class can encode this type.
 */
@Serializable
data class ActivityListing(
    /**
     * ActivityListing.boardListing
     * Optional data specific to the Boards table.
     * @type BoardListing
     */
    var boardListing: BoardListing? = null,

    /**
     * ActivityListing.listing
     * Listing basic info.
     * @type ProcessedListing
     */
    var listing: ProcessedListing? = null,

    /**
     * ActivityListing.userId
     * User who added listing to the board.
     *
     */
    var userId: String? = null,

    /**
     * ActivityListing.viewCount
     * Number of unique users with interaction for this listing on this board.
     * @type Int
     */
    var viewCount: Int? = null

    ) : Model<ActivityListing>(serializer()), JavaIoSerializable
