package com.cydevex.compass.views.contacts

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.cydevex.compass.R

/**
 * One row of the contacts filter screen: the filter's title (the rowTitle attribute) and, under
 * it, what is picked for it. Tapping the row opens the filter's picker (set by the screen).
 */
class ContactFilterItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val titleView = TextView(context)
    private val selectionView = TextView(context)

    /** The text of the current selection. */
    val selectionText: CharSequence
        get() = selectionView.text

    init {
        orientation = VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        val values = context.obtainStyledAttributes(attrs, R.styleable.ContactFilterItemView)
        titleView.text = values.getString(R.styleable.ContactFilterItemView_rowTitle)
        values.recycle()
        titleView.textSize = 16f
        addView(titleView)
        addView(selectionView)
    }

    fun setSelection(selection: String) {
        selectionView.text = selection
    }
}
