package com.cydevex.compass.adapters

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.filterv2.filterconfig.ValueType
import com.cydevex.compass.R
import com.cydevex.compass.models.search.FilterWrapper
import com.cydevex.uilibrary.views.GenericEmbeddingParent

/**
 * The rows of one page of the agent filters screen, one per FilterWrapper: a min/max pair of fields
 * for ranges, a check box per option for filters with options (a radio button per time frame, the
 * label of the one chosen sent), one check box for yes/no filters.
 * Each change is sent on the wrapper's selectionObservable, in the shape SearchFilterActivity reads
 * for the wrapper's value type. Location filters show their title only.
 */
class FiltersListAdapter(filters: List<*>) : RecyclerView.Adapter<FiltersListAdapter.FilterRowHolder>() {

    private var wrappers: List<FilterWrapper> = filters.filterIsInstance<FilterWrapper>()

    fun setFilters(filters: List<*>) {
        wrappers = filters.filterIsInstance<FilterWrapper>()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = wrappers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterRowHolder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return FilterRowHolder(row)
    }

    override fun onBindViewHolder(holder: FilterRowHolder, position: Int) = holder.bind(wrappers[position])

    class FilterRowHolder(private val row: LinearLayout) : RecyclerView.ViewHolder(row) {

        fun bind(wrapper: FilterWrapper) {
            row.removeAllViews()
            row.addView(TextView(row.context).apply {
                id = R.id.filter_title
                text = wrapper.filter.displayName
            })
            val code = wrapper.valueTypeCode
            when {
                code == 98 || (wrapper.filter.subFilters != null &&
                    GenericEmbeddingParent.resolveControlType(wrapper.filter) == GenericEmbeddingParent.ControlType.Location) -> Unit
                code == 99 || code == ValueType.INTEGER_RANGE.code || code == ValueType.DATE_RANGE.code -> bindRange(wrapper, code == 99)
                wrapper.filter.searchQueryKey == "market_watch_time_frame" -> bindTimeFrame(wrapper)
                !wrapper.filter.subFilters.isNullOrEmpty() -> bindOptions(wrapper)
                code == ValueType.BOOLEAN.code -> bindSwitch(wrapper)
            }
        }

        /** Min and max fields; 99 rows take numbers, the other ranges the bounds' text. */
        private fun bindRange(wrapper: FilterWrapper, asNumbers: Boolean) {
            val current = wrapper.selectedValue as? Pair<*, *>
            val min = rangeField(R.id.filter_min, current?.first)
            val max = rangeField(R.id.filter_max, current?.second)
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val low = min.text.toString().takeIf { it.isNotBlank() }
                    val high = max.text.toString().takeIf { it.isNotBlank() }
                    wrapper.selectionObservable.next(
                        if (asNumbers) Pair(low?.toDoubleOrNull(), high?.toDoubleOrNull()) else Pair(low, high)
                    )
                }
            }
            min.addTextChangedListener(watcher)
            max.addTextChangedListener(watcher)
        }

        private fun rangeField(viewId: Int, value: Any?) = EditText(row.context).apply {
            id = viewId
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            // whole numbers are shown without a decimal part
            setText(value?.let { if (it is Double && it % 1.0 == 0.0) it.toLong().toString() else it.toString() })
            row.addView(this)
        }

        /**
         * A check box per option; the values of the checked options are sent as a list. Enum values
         * seeded from the query (its statuses) stand as their ordinals, the codes that the options
         * hold and that SearchFilterViewModel's list parser reads back.
         */
        private fun bindOptions(wrapper: FilterWrapper) {
            val options = wrapper.filter.subFilters.orEmpty()
            val chosen = (wrapper.selectedValue as? List<*>)?.map { ((it as? Enum<*>)?.ordinal ?: it).toString() }.orEmpty().toMutableList()
            options.forEach { option ->
                row.addView(CheckBox(row.context).apply {
                    text = option.displayName
                    isChecked = option.value in chosen
                    setOnCheckedChangeListener { _, checked ->
                        val value = option.value ?: return@setOnCheckedChangeListener
                        if (checked) chosen.add(value) else chosen.remove(value)
                        wrapper.selectionObservable.next(chosen.toList())
                    }
                })
            }
        }

        /** One choice of the market watch's time frames: their labels, which the time frame's readers take. */
        private fun bindTimeFrame(wrapper: FilterWrapper) {
            val chosen = (wrapper.selectedValue as? List<*>)?.firstOrNull()?.toString()
            row.addView(RadioGroup(row.context).apply {
                wrapper.filter.subFilters.orEmpty().forEach { option ->
                    addView(RadioButton(row.context).apply { id = View.generateViewId(); text = option.displayName; isChecked = option.displayName == chosen })
                }
                setOnCheckedChangeListener { group, id ->
                    group.findViewById<RadioButton>(id)?.takeIf { it.isChecked }?.let { wrapper.selectionObservable.next(listOf(it.text.toString())) }
                }
            })
        }

        /** One check box for a yes/no filter. */
        private fun bindSwitch(wrapper: FilterWrapper) {
            row.addView(CheckBox(row.context).apply {
                id = R.id.filter_switch
                isChecked = (wrapper.selectedValue as? Boolean) ?: wrapper.filter.value.toBoolean()
                setOnCheckedChangeListener { _, checked -> wrapper.selectionObservable.next(checked) }
            })
        }
    }
}
