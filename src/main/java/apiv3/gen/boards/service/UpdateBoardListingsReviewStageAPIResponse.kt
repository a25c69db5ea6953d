/*
 * Holds the reply to a review-stage update of board listings: the updated listings and a response
 * status.
 */
package apiv3.gen.boards.service

import apiv3.Model
import apiv3.gen.boards.api.BoardListing
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Passes its own generated serializer to Model.
 */
@Serializable
class UpdateBoardListingsReviewStageAPIResponse : Model<UpdateBoardListingsReviewStageAPIResponse>(serializer()), JavaIoSerializable {
    /** The updated Board Listings. */
    var listings: List<BoardListing>? = null

    /** The response status */
    var status: ResponseStatus? = null
}
