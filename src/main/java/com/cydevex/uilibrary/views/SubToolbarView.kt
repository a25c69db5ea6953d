package com.cydevex.uilibrary.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import com.cydevex.uilibrary.R

/**
 * The bar under a list screen's toolbar: filter and sort buttons, and the switch between the
 * list and the map (one of listButton / mapButton is shown at a time, by the screen).
 */
class SubToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val filtersButton = Button(context).apply { id = R.id.sub_toolbar_filters; setText(R.string.sub_toolbar_filter) }
    val sortButton = Button(context).apply { id = R.id.sub_toolbar_sort; setText(R.string.sub_toolbar_sort) }
    val listButton = Button(context).apply { id = R.id.sub_toolbar_list; setText(R.string.sub_toolbar_list) }
    val mapButton = Button(context).apply { id = R.id.sub_toolbar_map; setText(R.string.sub_toolbar_map) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(filtersButton)
        addView(sortButton)
        addView(listButton)
        addView(mapButton)
    }

    /** Marks the filters button as narrowing the list for any filter but the first (the default). */
    fun setSelectedFilter(index: Int) {
        filtersButton.isActivated = index > 0
    }
}
