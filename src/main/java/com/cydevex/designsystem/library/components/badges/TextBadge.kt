/*
 * Badge that inflates a BadgeBinding layout into itself and shows badgeText in its
 * CompassTextView. The text view is coloured through setTextDrawable with badgeBackgroundColor,
 * instead of this view's background.
 */
package com.cydevex.designsystem.library.components.badges

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.cydevex.designsystem.library.components.CompassTextView
import unnamed.BadgeBinding
import unnamed.BadgeDrawable

open class TextBadge : BaseBadgeView {

    var binding: BadgeBinding? = null
    var badgeTextView: CompassTextView? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setupBadge() {
        // Inflation happens only while binding is null, and it attaches the layout to this view as
        // a child.
        if (binding == null) {
            binding = BadgeBinding.inflate(LayoutInflater.from(context), this, true)
        }

        badgeTextView = binding?.textView
        badgeTextView?.setTextDrawable(badgeBackgroundColor)
        badgeTextView?.text = badgeText
    }

    /**
     * Shows shortText, even when null, in place of badgeText. The drawable goes on the text view,
     * so badgeDrawable is left unchanged.
     */
    override fun setupBadge(drawable: BadgeDrawable, shortText: CharSequence?) {
        badgeTextView?.setTextDrawable(drawable)
        badgeTextView?.text = shortText
    }
}
