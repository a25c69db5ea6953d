/*
 * Converts comment-service Comments or collection discussion records into rows for a threaded
 * comment list. fromComments and fromDiscussions walk their input in order and set four visibility
 * flags for each item by comparing it with the items before and after it. They then pass the item
 * and its flags to fromComment or fromDiscussion, which map the fields and return null when the
 * author, display name or creation time is missing. The list builders skip those nulls, but
 * neighbours are read from the input list, so a skipped item still shapes the flags of the rows
 * around it.
 */
package unnamed

import apiv3.gen.collections.queries.collectionsq.api.GetCollectionDiscussionModel
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionUsersUserModel
import apiv3.gen.comments.service.Comment
import com.cydevex.corelibrary.models.User

/**
 * One display row. The four shouldShow flags are computed by the list builders from neighbouring
 * items, and shouldShowTimeView is the only var, so it alone can be reassigned after construction.
 */
data class CommentThreadModel(
    val fullName: String,
    val initials: String,
    val imageURL: String?,
    val comment: String?,
    val commentId: String?,
    val isOwner: Boolean,
    val createdAt: Long,
    val shouldShowDateView: Boolean,
    var shouldShowTimeView: Boolean,
    val shouldShowHeaderView: Boolean,
    val shouldShowAvatarView: Boolean,
) {

    companion object {

        /**
         * Maps one Comment using flags computed by the caller, and returns null rather than a row
         * when the author, its displayName or createdAt is null.
         */
        fun fromComment(
            comment: Comment,
            profile: User?,
            shouldShowDateView: Boolean,
            shouldShowTimeView: Boolean,
            shouldShowHeaderView: Boolean,
            shouldShowAvatarView: Boolean,
        ): CommentThreadModel? {
            val entity = comment.author ?: return null
            val fullName = entity.displayName ?: return null
            val createdAt = comment.createdAt ?: return null
            val initials = entity.displayName.initialsOf()
            // The explicit null checks mean an entity with no entityId is never the owner, even
            // when the profile's personId is also null.
            val isOwner = entity.entityId != null && profile != null && entity.entityId == profile.personId
            // Arguments are positional, so their order must follow the constructor's parameter
            // order, and swapping two of the Boolean flags would still compile.
            return CommentThreadModel(
                fullName,
                initials,
                entity.imagePath,
                comment.content,
                comment.commentID,
                isOwner,
                createdAt,
                shouldShowDateView,
                shouldShowTimeView,
                shouldShowHeaderView,
                shouldShowAvatarView
            )
        }


        /**
         * Worked example: A1 and A2 have one author and the same formatDate result, and B has
         * another author and a different result. A1 gets date, header and avatar but no time, A2
         * gets avatar and time only, and B gets all four.
         */
        fun fromComments(
            comments: List<Comment>?,
            profile: User?,
        ): List<CommentThreadModel> {
            // A null list gives an empty result, and so does an empty list, because the loop body
            // never runs.
            if (comments == null) return listOf()
            val commentModels = mutableListOf<CommentThreadModel>()

            comments.forEachIndexed { index, comment ->
                val previousComment = comments.getOrNull(index - 1)
                val nextComment = comments.getOrNull(index + 1)
                // This is null when there is no next comment or the next one lacks createdAt, and
                // the isNullOrEmpty checks below treat that as a break, so this row's time is
                // shown.
                val nextFormattedDate = nextComment?.createdAt?.let { formatDate(it) }
                val nextPersonId = nextComment?.author?.entityId
                var shouldShowDateView: Boolean
                var shouldShowTimeView: Boolean
                var shouldShowHeaderView: Boolean
                var shouldShowAvatarView: Boolean
                // Which parts of a row are shown depends on the neighbouring comments
                if (index < 0) {
                    shouldShowDateView = false
                    shouldShowTimeView = false
                    shouldShowHeaderView = false
                    shouldShowAvatarView = false
                } else if (index == 0) {
                    // Time is shown on the last row of a run that shares one formatDate result.
                    shouldShowTimeView =
                        nextFormattedDate.isNullOrEmpty() || nextFormattedDate != comment.createdAt?.let { formatDate(it) }
                    shouldShowDateView = true
                    shouldShowHeaderView = true
                    shouldShowAvatarView = true
                } else if (index < comments.size - 1) {
                    // The header marks a change of author from the previous comment, and null
                    // author IDs on both sides compare equal, which hides it.
                    shouldShowHeaderView = comment.author?.entityId != previousComment?.author?.entityId
                    // The avatar is shown on the last comment of an author's run, that is, when
                    // the next comment's author ID is different, null or empty.
                    shouldShowAvatarView =
                        nextPersonId.isNullOrEmpty() || nextPersonId != comment.author?.entityId
                    shouldShowTimeView =
                        nextFormattedDate.isNullOrEmpty() || nextFormattedDate != comment.createdAt?.let { formatDate(it) }
                    // This compares formatted dates, not exact times.
                    shouldShowDateView =
                        comment.createdAt?.let { formatDate(it) } != previousComment?.createdAt?.let { formatDate(it) }
                } else {
                    // Only the last row of a list with two or more items reaches here. The block
                    // below then sets its header, time and avatar, and its date shows when its
                    // formatted date differs from the previous comment's.
                    shouldShowDateView =
                        comment.createdAt?.let { formatDate(it) } != previousComment?.createdAt?.let { formatDate(it) }
                    shouldShowTimeView = false
                    shouldShowHeaderView = false
                    shouldShowAvatarView = false
                }
                // This block runs for the final item whichever branch above set its flags. In a
                // one-item list, index 0 is also the last index, so the header set at index 0
                // stays true only when the author's entityId is non-null.
                if (index == comments.size - 1) {
                    shouldShowHeaderView = comment.author?.entityId != previousComment?.author?.entityId
                    shouldShowTimeView = true
                    shouldShowAvatarView = true
                }
                // Null results are skipped, so the output can be shorter than the input, and
                // output positions no longer match input indexes.
                fromComment(
                    comment,
                    profile,
                    shouldShowDateView,
                    shouldShowTimeView,
                    shouldShowHeaderView,
                    shouldShowAvatarView
                )?.let {
                    commentModels.add(it)
                }
            }
            return commentModels
        }

        /**
         * Maps one discussion record and returns null when the author, displayName or createdAt is
         * missing. The image path comes from the matched user's person rather than from the
         * author, so it is null when no user was matched.
         */
        fun fromDiscussion(
            discussion: GetCollectionDiscussionModel,
            user: GetCollectionUsersUserModel?,
            profile: User?,
            shouldShowDateView: Boolean,
            shouldShowTimeView: Boolean,
            shouldShowHeaderView: Boolean,
            shouldShowAvatarView: Boolean,
        ): CommentThreadModel? {
            val author = discussion.author ?: return null
            val displayName = author.displayName ?: return null
            val createdAt = discussion.createdAt ?: return null
            val initials = author.displayName?.initialsOf()
            val isOwner =
                author.userID != null && profile != null && author.userID == profile.personId
            return CommentThreadModel(
                fullName = displayName,
                initials = initials.orEmpty(),
                imageURL = user?.person?.imagePath,
                comment = discussion.content,
                commentId = discussion.commentID,
                isOwner = isOwner,
                createdAt = createdAt,
                shouldShowDateView = shouldShowDateView,
                shouldShowTimeView = shouldShowTimeView,
                shouldShowHeaderView = shouldShowHeaderView,
                shouldShowAvatarView = shouldShowAvatarView,
            )
        }

        fun fromDiscussions(
            discussions: List<GetCollectionDiscussionModel>?,
            users: List<GetCollectionUsersUserModel>?,
            profile: User?,
        ): List<CommentThreadModel> {
            if (discussions == null) return listOf()
            val commentModels = mutableListOf<CommentThreadModel>()

            // Flag rules match fromComments: header on an author change, avatar at the end of an
            // author's run, time at the end of a formatted date, and date where the formatted date changes.
            discussions.forEachIndexed { index, discussion ->
                val previousDiscussion = discussions.getOrNull(index - 1)
                val nextDiscussion = discussions.getOrNull(index + 1)
                val nextFormattedDate = nextDiscussion?.createdAt?.let { formatDate(it) }
                val nextUserId = nextDiscussion?.author?.userID
                var shouldShowDateView: Boolean
                var shouldShowTimeView: Boolean
                var shouldShowHeaderView: Boolean
                var shouldShowAvatarView: Boolean
                // Which parts of a row are shown depends on the neighbouring discussions
                if (index >= 0) {
                    if (index == 0) {
                        shouldShowTimeView =
                            nextFormattedDate.isNullOrEmpty() || nextFormattedDate != discussion.createdAt?.let { formatDate(it) }
                        shouldShowAvatarView = true
                        shouldShowHeaderView = true
                        shouldShowDateView = true
                    } else if (index < discussions.size - 1) {
                        shouldShowHeaderView =
                            discussion.author?.userID != previousDiscussion?.author?.userID
                        shouldShowAvatarView =
                            nextUserId.isNullOrEmpty() || nextUserId != discussion.author
                                ?.userID
                        shouldShowTimeView =
                            nextFormattedDate.isNullOrEmpty() || nextFormattedDate != discussion.createdAt?.let { formatDate(it) }
                        shouldShowDateView =
                            discussion.createdAt?.let { formatDate(it) } != previousDiscussion?.createdAt?.let { formatDate(it) }
                    } else {
                        shouldShowDateView =
                            discussion.createdAt?.let { formatDate(it) } != previousDiscussion?.createdAt?.let { formatDate(it) }
                        shouldShowTimeView = false
                        shouldShowHeaderView = false
                        shouldShowAvatarView = false
                    }
                    // As in fromComments, this overrides the final item's flags, and a one-item
                    // list keeps its header only when the author's userID is non-null.
                    if (index == discussions.size - 1) {
                        shouldShowHeaderView =
                            discussion.author?.userID != previousDiscussion?.author
                                ?.userID
                        shouldShowTimeView = true
                        shouldShowAvatarView = true
                    }
                } else {
                    shouldShowDateView = false
                    shouldShowTimeView = false
                    shouldShowHeaderView = false
                    shouldShowAvatarView = false
                }
                fromDiscussion(
                    discussion = discussion,
                    user = users?.firstOrNull { user -> user.userID == discussion.author?.userID },
                    profile = profile,
                    shouldShowDateView = shouldShowDateView,
                    shouldShowTimeView = shouldShowTimeView,
                    shouldShowHeaderView = shouldShowHeaderView,
                    shouldShowAvatarView = shouldShowAvatarView,
                )?.let {
                    commentModels.add(it)
                }
            }
            return commentModels
        }
    }

}
