/*
 * Shows a number on a round badge. Setting badgeCount writes both the visible text and the
 * accessibility description, and init fixes the size, colours and padding once.
 */
package com.cydevex.designsystem.library.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import com.cydevex.designsystem.R
import com.cydevex.designsystem.library.extensions.dpToPx

/** A round count badge, as list items show for unread counts. Counts above 99 show as "99+". */
open class BadgeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : CompassTextView(context, attrs, defStyleAttr) {

    /**
     * This initial 0 goes straight to the backing field without running the setter, so the badge
     * shows no text until a count is assigned.
     */
    var badgeCount: Int = 0
        set(value) {
            field = value
            // For example, 150 shows as "99+" and 99 shows as "99". Negative counts are shown as
            // given.
            text = if (value > MAX_COUNT) "$MAX_COUNT+" else value.toString()
            // The description always holds the full count, so a badge showing 99+ for 150 is still
            // read out as 150.
            contentDescription = value.toString()
        }

    init {
        setBackgroundResource(R.drawable.badge_count_background)
        setTextColor(android.graphics.Color.WHITE)
        textSize = 12f
        gravity = Gravity.CENTER
        val size = context.dpToPx(20)
        minWidth = size
        minHeight = size
        val padding = context.dpToPx(4)
        setPadding(padding, 0, padding, 0)
    }

    companion object {
        private const val MAX_COUNT = 99
    }
}
