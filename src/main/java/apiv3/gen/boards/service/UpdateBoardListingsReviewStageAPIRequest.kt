package apiv3.gen.boards.service

import apiv3.Model
import apiv3.gen.boards.models.BoardListingReviewStage
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field defaults to null, so a payload missing any key still decodes; each field needs a
 * null check before use.
 */
@Serializable
class UpdateBoardListingsReviewStageAPIRequest : Model<UpdateBoardListingsReviewStageAPIRequest>(serializer()), JavaIoSerializable {
    /** The ID of the board. */
    var boardId: String? = null

    /**
     * A comment accompanying the review stage change.
     */
    var comment: String? = null

    var experiments: List<String>? = null

    /**
     * Whether the request is from the mobile app.
     */
    var isMobileApp: Boolean? = null

    /** The IDs of the board listings to update. */
    @SerialName("listingIdSHAs")
    var listingIDSHAs: List<String>? = null

    /** The new review stage of the board listings. */
    @Serializable(with = BoardListingReviewStage.CodeLookup.Serializer::class)
    var reviewStage: BoardListingReviewStage? = null

    /**
     * Roles of the user.
     */
    var roles: List<Role>? = null

    /**
     * ID of the user.
     */
    var userId: String? = null

    /**
     * Type of the user.
     */
    var userType: UserType? = null

    /**
     * Entries may map to null, so a present key can still carry no UserType; check the value as
     * well as the key.
     */
    var userTypeOverrides : MutableMap<String,UserType?>? = null

    /**
     * Whether the user is a want to see member.
     */
    var wantToSee: Boolean? = null
}
