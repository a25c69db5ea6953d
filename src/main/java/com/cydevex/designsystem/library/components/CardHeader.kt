package com.cydevex.designsystem.library.components

import android.content.Context
import android.util.AttributeSet
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem

/**
 * The header row of a card: title, optional subtitle and an action link at the end (such as
 * "View all").
 */
open class CardHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DoubleLineListItem(context, attrs, defStyleAttr) {

    fun setActionClickListener(clickListener: OnClickListener) {
        actionTextLink?.setOnClickListener(clickListener)
    }
}
