/*
 * Places two ContactDatePickerView children, one keyed MIN and one keyed MAX, under a title and
 * publishes their combined choice. Each picker calls back into minHandler or maxHandler with a
 * nullable Long. The handler stores that value as a string, or an empty string for null, and
 * pushes the current pair (min, max) on minMaxValue. The layout is inflated into the parent passed
 * to the constructor, so the label and pickers come from that binding rather than from children of
 * this LinearLayout.
 */
package com.cydevex.compass.views.contacts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.cydevex.compass.R
import com.cydevex.corelibrary.extensions.CompassDate

import androidx.databinding.DataBindingUtil
import unnamed.ContactMinMaxDatePickerViewBinding
import snail.Observable

class ContactMinMaxDatePickerView(
        context: Context,
        parent: ViewGroup,
        attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    val bindingView: ContactMinMaxDatePickerViewBinding
    private lateinit var minDatePicker: ContactDatePickerView
    private lateinit var maxDatePicker: ContactDatePickerView
    private lateinit var titleView: TextView

    private var minValue = ""
    private var maxValue = ""

    /**
     * Only passes the pair on to the two pickers. It does not write minValue or maxValue or emit
     * on minMaxValue.
     */
    var initialValue: Pair<String, String>? = null
        set(value) {
            field = value
            minDatePicker.setDate(value?.first)
            maxDatePicker.setDate(value?.second)
        }

    var minMaxValue: Observable<Pair<String, String>> = Observable()

    var title: String = ""
        set(value) {
            titleView.text = value
            field = value
        }

    init {
        val inflater = context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as android.view.LayoutInflater
        bindingView = DataBindingUtil.inflate(inflater, R.layout.contact_min_max_date_picker_view, parent, true)
        titleView = bindingView.contactMinMaxDateLabel
        minDatePicker = bindingView.contactMinDate.apply {
            setKey(CompassDate.Companion.Type.MIN)
            setPlaceholder(context.getString(R.string.contact_min_date_paceholder))
            setUpdater(::minHandler)
        }
        maxDatePicker = bindingView.contactMaxDate.apply {
            setKey(CompassDate.Companion.Type.MAX)
            setPlaceholder(context.getString(R.string.contact_max_date_paceholder))
            setUpdater(::maxHandler)
        }
    }

    /**
     * A null time is stored as "" and checked for conflict as 0. If the max picker reports a
     * conflict with the new min, the stored max is cleared, so the emitted pair becomes, for
     * example, ("500", "") instead of keeping the old max.
     */
    private fun minHandler(time: Long?) {
        minValue = time?.toString() ?: ""
        // Check that the min and max values are valid. Otherwise clear the max
        if (maxDatePicker.conflictsWith(time ?: 0)) {
            maxValue = ""
        }
        minMaxValue.next(Pair(minValue, maxValue))
    }

    private fun maxHandler(time: Long?) {
        maxValue = time?.toString() ?: ""
        minMaxValue.next(Pair(minValue, maxValue))
    }
}
