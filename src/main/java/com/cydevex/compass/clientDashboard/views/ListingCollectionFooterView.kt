package com.cydevex.compass.clientDashboard.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.cydevex.compass.R
import com.cydevex.designsystem.library.extensions.dpToPx
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import unnamed.ListingCollectionFooterBinding

/**
 * A footer view displaying interaction buttons such as "Star", "Dislike" as well as a button and respective comments badge.
 */
class ListingCollectionFooterView @JvmOverloads constructor(viewContext: Context,
                                  attrs: AttributeSet? = null,
                                  defStyleAttr: Int = 0) : ConstraintLayout(viewContext, attrs, defStyleAttr) {

    val binding = ListingCollectionFooterBinding.inflate(LayoutInflater.from(context), this,)
    /**
     * This is created on the first badge update rather than at construction.
     */
    private val badgeDrawable: BadgeDrawable by lazy {
        BadgeDrawable.create(context)
    }
    /**
     * The initial value does not run the setter. binding.buttonText keeps its layout text until
     * buttonText is assigned.
     */
    private val defaultButtonText: String = resources.getString(R.string.request_tour)

    var buttonText: CharSequence = defaultButtonText
        /**
         * ButtonText setter. Sets [field] to [value] and updates value on the UI.
         */
        set(value) {
            field = value
            binding.buttonText.text = value
        }

    /**
     * Null hides the badge. BADGE_ZERO_COUNT shows the badge without a number. Any other value is
     * shown as the number.
     */
    var commentsBadgeNumber: Int? = null
        // setter for commentsBadgeNumber, updates the badge UI
        set(newBadgeNumber) {
            field = newBadgeNumber
            // update badge UI
            binding.commentsAnchor.post {
                updateCommentsBadge(newBadgeNumber)
            }
        }

    /**
     * The initial false does not run the setter, so the icon stays as the layout defines it until
     * the first assignment.
     */
    var disliked: Boolean = false
        /**
         * Update the Dislike button with the given [value]. Sets [field] to [value] and updates value on the UI.
         */
        set(value) {
            field = value
            binding.dislikeButton.apply {
                if(value) {
                    setIconTint(ContextCompat.getColorStateList(context, R.color.blue_80))
                    icon = ContextCompat.getDrawable(context, R.drawable.ds_icon_dislike_filled)
                } else {
                    setIconTint(ContextCompat.getColorStateList(context, R.color.grey_70))
                    icon = ContextCompat.getDrawable(context, R.drawable.ds_icon_dislike)
                }
            }
        }

    /**
     * The initial false does not run the setter, so the icon stays as the layout defines it until
     * the first assignment.
     */
    var starred: Boolean = false
        /**
         * Update the Star button with the given [value]. Sets [field] to [value] and updates value on the UI.
         */
        set(value) {
            field = value
            binding.starButton.apply {
                if(value) {
                    setIconTint(ContextCompat.getColorStateList(context, R.color.blue_80))
                    icon = ContextCompat.getDrawable(context, R.drawable.ds_icon_star_filled)
                } else {
                    setIconTint(ContextCompat.getColorStateList(context, R.color.grey_70))
                    icon = ContextCompat.getDrawable(context, R.drawable.ds_icon_star)
                }
            }
        }

    var coBuyerMessage: CharSequence? = null
        // setter for co-buyer message text
        set(newTextValue) {
            field = newTextValue

            // A null or empty message hides the view instead of leaving an empty gap.
            binding.coBuyerMessage.visibility = if(newTextValue.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.coBuyerMessage.text = newTextValue
        }

    // action for toggling likes
    var onStarChange: ((starToggled: Boolean) -> Unit)? = null
    // action for toggling dislikes
    var onDislikeChange: ((dislikeToggled: Boolean) -> Unit)? = null

    init {
        val horizontalPadding = context.dpToPx(16)
        val topPadding = context.dpToPx(8)
        val bottomPadding = context.dpToPx(8)
        setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding)
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))

        // Clicks report the current state, not the toggled one. This view never flips starred or
        // disliked itself, so the owner must assign the new value for the icon to change.
        binding.starButton.setOnClickListener(this::onStarClicked)
        binding.dislikeButton.setOnClickListener(this::onDislikeClicked)

        elevation = context.dpToPx(2).toFloat()
    }

    /////// I N T E R A C T I O N   H A N D L E R S

    private fun onStarClicked(view: View) = onStarChange?.invoke(starred)

    private fun onDislikeClicked(view: View) = onDislikeChange?.invoke(disliked)

    /////// U P D A T I N G   T H E   U I

    private fun updateCommentsBadge(badgeNumber: Int?) {
        // Visibility is set before the null check, so a null value hides a badge that was shown
        // before.
        badgeDrawable.isVisible = badgeNumber != null
        if (badgeNumber != null) {
            if (badgeNumber == BADGE_ZERO_COUNT) {
                // show the badge without a number
                badgeDrawable.clearNumber()
            } else {
                badgeDrawable.number = badgeNumber
            }
            badgeDrawable.updateBadgeCoordinates(binding.commentsAnchor)
            BadgeUtils.attachBadgeDrawable(badgeDrawable, binding.commentsAnchor)
        }
    }

    companion object {
        /**
         * This sentinel means "show the badge without a number". Only -1 clears the number.
         */
        private const val BADGE_ZERO_COUNT = -1
    }

}
