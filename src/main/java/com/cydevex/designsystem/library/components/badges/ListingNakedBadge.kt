/*
 * Listing badge that inflates a BadgeBinding layout into itself and shows the text in its
 * CompassTextView. The type colour and icon go to the text view through setTextDrawable, not to
 * this view's background.
 */
package com.cydevex.designsystem.library.components.badges

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.cydevex.designsystem.library.components.CompassTextView
import unnamed.BadgeBinding
import unnamed.BadgeDrawable

class ListingNakedBadge : BaseListingBadge {

    var badgeTextView: CompassTextView? = null
    var binding: BadgeBinding? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Uses the secondary icon set instead of the start icons, the same icons buildBadge uses for
     * each type.
     */
    override val startIcon: Bitmap?
        get() {
            val resId = secondaryIconsByType[badgeType]
            return resId?.let {
                ContextCompat.getDrawable(context, resId)?.toBitmap()
            }
        }

    override fun setupBadge() {
        // Inflation is skipped only while binding is set. The text view is fetched from the
        // binding again on every call.
        if (binding == null) {
            binding = BadgeBinding.inflate(LayoutInflater.from(context), this, true)
        }
        badgeTextView = binding?.textView
        badgeTextView?.setTextDrawable(badgeColor, startIcon)
        badgeTextView?.text = badgeText
    }

    /**
     * Replaces the text with shortText, even when it is null, instead of badgeText.
     */
    override fun setupBadge(drawable: BadgeDrawable, shortText: CharSequence?) {
        badgeTextView?.setTextDrawable(drawable)
        badgeTextView?.text = shortText
    }

}
