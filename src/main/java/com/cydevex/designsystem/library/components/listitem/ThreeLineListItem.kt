package com.cydevex.designsystem.library.components.listitem

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.cydevex.designsystem.R

/**
 * A [DoubleLineListItem] with a third row of text under the subtitle (hidden until it is given
 * text and shown).
 */
open class ThreeLineListItem @JvmOverloads constructor(
    viewContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.doubleLineListItemStyle
) : DoubleLineListItem(viewContext, attrs, defStyleAttr) {

    val thirdRowTextView: TextView by lazy { view.findViewById(R.id.thirdRow) }

    override val layoutId: Int
        get() = R.layout.view_listitem_threeline
}
