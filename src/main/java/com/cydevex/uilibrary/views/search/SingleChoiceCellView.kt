package com.cydevex.uilibrary.views.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.cydevex.corelibrary.models.search.SearchPickerType
import com.cydevex.uilibrary.R
import snail.Observable

/**
 * A search filter row with a title and a spinner of the options of one [SearchPickerType]. The
 * user's choice is sent on [valUpdated] as the option's (value, key) pair.
 */
class SingleChoiceCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val spinner = Spinner(context, Spinner.MODE_DROPDOWN)
    private var selectedPosition = -1

    val valUpdated = Observable<Any?>()

    /** The picker whose options the spinner lists; set once when the row is made. */
    var type: SearchPickerType = SearchPickerType.TIME_ON_COMPASS
        set(value) {
            field = value
            spinner.adapter = ArrayAdapter(context, R.layout.view_search_spinner_item, value.labels).apply {
                setDropDownViewResource(R.layout.view_search_spinner_item_dropdown)
            }
        }

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(spinner)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The position set from the cell's value is no choice of the user.
                if (position == selectedPosition) return
                selectedPosition = position
                valUpdated.next(type.options[position])
            }
        }
    }

    fun setTitleResourceId(titleRes: Int?) {
        titleView.text = titleRes?.let { context.getString(it) }
    }

    /** Shows the option at [position]; -1 (no value) shows the first. */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position.coerceAtLeast(0)
        spinner.setSelection(selectedPosition)
    }
}
