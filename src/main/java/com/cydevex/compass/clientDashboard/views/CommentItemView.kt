/*
 * Renders one listing comment as a row. bindComment picks the background from the new-comment
 * flag, fills the avatar, text and author line from the comment, and binds the listing pill.
 * setOnClickListener gives the pill the row's listener, so either tap runs the same action.
 */
package com.cydevex.compass.clientDashboard.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon.ListingComment
import com.cydevex.compass.R
import unnamed.CommentItemBinding
import unnamed.DateUtils
import unnamed.ListingCardPillBinder
import unnamed.initialsOf
import unnamed.orFalse

class CommentItemView @JvmOverloads constructor(context: Context,
                      attrs: AttributeSet? = null,
                      defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = CommentItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        clipToOutline = true

        setPadding(
            resources.getDimensionPixelSize(R.dimen.dimen_16dp),
            resources.getDimensionPixelSize(R.dimen.dimen_16dp),
            resources.getDimensionPixelSize(R.dimen.dimen_16dp),
            resources.getDimensionPixelSize(R.dimen.dimen_26dp)
        )
    }

    fun bindComment(listingComment: ListingComment?, processedListing: ProcessedListing?) {
        with(context) {
            // orFalse makes a null comment or a null flag count as not new, so only comments
            // explicitly marked new get the blue_20 tint.
            setBackgroundColor(
                ContextCompat.getColor(this, if (listingComment?.isNewComment.orFalse()) R.color.blue_20 else R.color.white)
            )
        }

        // A null author, or a null or empty imagePath, falls back to the initials of displayName.
        // Otherwise the image path is loaded.
        val author = listingComment?.comment?.author
        // avatar
        if(author?.imagePath.isNullOrEmpty()) {
            // has no avatar picture, build initials
            binding.avatar.userInitial = author?.displayName.initialsOf()
        } else {
            // has avatar picture, display it in the avatar view
            binding.avatar.imageUrl = author?.imagePath
        }

        // comment text
        binding.commentText.text = listingComment?.comment?.content?.trim()

        // from text
        val fromUser = listingComment?.comment?.author?.firstName
        val datePosted = listingComment?.comment?.createdAt?.let { DateUtils.formatDate(it, false) }
        // A missing first name or creation date is replaced by an empty string, so the formatted
        // line still renders.
        binding.fromText.text = context.getString(R.string.comment_from, fromUser ?: "", datePosted ?: "")

        // listing card pill
        processedListing?.let { pListing ->
            ListingCardPillBinder.bind(binding.lcpCommentListing, pListing)
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)

        // The pill receives the same listener, so tapping it triggers the row's action too.
        binding.lcpCommentListing.setOnClickListener(l)
    }
}
