/*
 * Carries feedback on a listing (text, interest flags, review stage and saved-search ids), with
 * every field nullable and null by default.
 */
package apiv3.gen.boards.api

import apiv3.Model
import apiv3.gen.boards.models.BoardListingReviewStage
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * reviewStage is read and written through BoardListingReviewStage's CodeLookup serializer instead
 * of the default one.
 */
@Serializable
class ListingComment(
        var content: String? = null,
        var feedListingId: String? = null,
        var likelyToSell: Boolean? = null,
        var listingIdSHA: String? = null,
        @Serializable(with = BoardListingReviewStage.CodeLookup.Serializer::class)
        var reviewStage: BoardListingReviewStage? = null,
        var savedSearchIds: Set<String>? = null,
        var wantToSee: Boolean? = null
) : Model<ListingComment>(serializer()), JavaIoSerializable {

}
