package com.cydevex.uilibrary.views

import android.content.Context
import android.util.AttributeSet
import apiv3.gen.translationcommon.badges.Badge
import com.cydevex.designsystem.library.components.badges.ListingSolidBadge
import unnamed.getSolidBadgeType

/**
 * One of a listing's corner badges ("New", "Price drop"...) over its photo on a listing card: a
 * solid badge in the colour of the badge's type, with its display text ("--" without one).
 */
class ListingCornerBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListingSolidBadge(context, attrs, defStyleAttr) {

    /** Shows [badge]; a type the design system has no colour for keeps the default type. */
    fun setupBadge(badge: Badge) {
        badgeText = badge.displayText ?: "--"
        getSolidBadgeType(badge)?.let { badgeType = it }
        contentDescription = badgeText
    }
}
