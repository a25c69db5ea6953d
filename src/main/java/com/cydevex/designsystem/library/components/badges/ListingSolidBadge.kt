/*
 * Listing badge drawn as one BadgeDrawable background. setupBadge finishes createBuilder with the
 * badge text and the type colour, then installs the result.
 */
package com.cydevex.designsystem.library.components.badges

import android.content.Context
import android.util.AttributeSet
import unnamed.BadgeDrawable

open class ListingSolidBadge : BaseListingBadge {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setupBadge() {
        setupBadge(
            createBuilder().build(
                badgeText,
                badgeColor,
            ),
        )
    }

    /**
     * shortText is ignored.
     */
    override fun setupBadge(drawable: BadgeDrawable, shortText: CharSequence?) {
        badgeDrawable = drawable
        background = drawable
    }
}
