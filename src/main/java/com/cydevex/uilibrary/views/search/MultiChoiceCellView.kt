package com.cydevex.uilibrary.views.search

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.cydevex.corelibrary.models.search.SearchMultiSelectType
import snail.Observable

/**
 * A search filter row with a title and a check box for each option of one
 * [SearchMultiSelectType]. Each change sends on [valUpdated] the values of all checked options.
 */
class MultiChoiceCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val boxes = mutableListOf<CheckBox>()
    private var settingValues = false

    val valUpdated = Observable<List<Any>>()

    /** The options shown; set once when the row is made. */
    var type: SearchMultiSelectType = SearchMultiSelectType.PROPERTY_TYPE
        set(value) {
            field = value
            boxes.forEach { removeView(it) }
            boxes.clear()
            value.getOptions().forEach { (_, labelRes) ->
                val box = CheckBox(context).apply { setText(labelRes) }
                box.setOnCheckedChangeListener { _, _ -> if (!settingValues) valUpdated.next(checkedValues()) }
                boxes += box
                addView(box)
            }
        }

    init {
        orientation = VERTICAL
        addView(titleView)
    }

    fun setTitleResourceId(titleRes: Int?) {
        titleView.text = titleRes?.let { context.getString(it) }
    }

    /** Checks the options whose values are all in [values]; null checks none. */
    fun setValues(values: List<Any>?) {
        val selected = type.getSelectedIndices(values)
        settingValues = true
        boxes.forEachIndexed { index, box -> box.isChecked = index in selected }
        settingValues = false
    }

    private fun checkedValues(): List<Any> =
        type.getOptions().filterIndexed { index, _ -> boxes[index].isChecked }.flatMap { it.first }
}
