/*
 * Drives two spinners that pick the lower and upper bound of a range described by a SearchMinMax.
 * Labels and values are read from it at construction and again by refreshSpinners, which rebuilds
 * the adapters. Each pick updates minIndex or maxIndex, then notifySelectionChanged looks up the
 * values, emits them and, when the bounds cross, moves the other spinner. That move comes back
 * through the other spinner's listener as a new pick. Spinner tags hold the last handled label so
 * that repeated callbacks for the same item are dropped.
 */
package com.cydevex.uilibrary.views.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import com.cydevex.corelibrary.models.search.SearchMinMax
import com.cydevex.uilibrary.R
import snail.Observable

class MinMaxCellView(
        private val context: Context,
        private val parent: ViewGroup,
        searchMinMax: SearchMinMax? = null,
        private val layoutResId: Int = R.layout.view_search_cell_min_max
) {
    /**
     * A missing SearchMinMax fails construction with IllegalStateException before any view is
     * inflated.
     */
    var searchMinMax: SearchMinMax = searchMinMax
            ?: throw IllegalStateException("SearchMinMax type needs to be set in MinMaxCellView")

    val rootView: View = LayoutInflater.from(context).inflate(layoutResId, parent, false)

    val titleView: TextView
    val minSpinner: Spinner
    val maxSpinner: Spinner

    var minLabels: List<String>
        private set
    var maxLabels: List<String>
        private set
    var titleResId: Int? = null
        set(value) {
            field = value
            if (value != null) {
                titleView.text = context.getString(value)
            }
        }

    /**
     * Positions into both the label and value lists. minLabels and minValues share one index, and
     * so do the max lists.
     */
    var minIndex: Int = 0
    var maxIndex: Int = 0

    private var minValues: List<Double>
    private var maxValues: List<Double>

    var valueChanged = false

    enum class SelectionType {
        MIN,
        MAX,
    }

    /**
     * Emits the (min, max) values for every handled pick before any clamping. A crossing pick may
     * therefore be followed by a second emission once the other spinner moves.
     */
    val selectionObservable: Observable<Pair<Double?, Double?>> = Observable()

    init {
        titleView = rootView.findViewById(R.id.min_max_cell_view_title_tv)
        minSpinner = rootView.findViewById(R.id.min_max_cell_view_min_spinner)
        maxSpinner = rootView.findViewById(R.id.min_max_cell_view_max_spinner)

        minLabels = this.searchMinMax.minLabels
        maxLabels = this.searchMinMax.maxLabels

        minValues = this.searchMinMax.minValues
        maxValues = this.searchMinMax.maxValues

        minSpinner.adapter = ArrayAdapter(context, R.layout.view_search_spinner_item, minLabels).apply {
            setDropDownViewResource(R.layout.view_search_spinner_item_dropdown)
        }
        minSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val labelAtIndex = minLabels[position]

                // Spinners report a selection again after an adapter is set or during layout, and
                // comparing with the stored tag drops those repeats. The tag starts null and
                // labels are non-null, so the first callback passes.
                if (minSpinner.tag == labelAtIndex) {
                    return
                }

                minSpinner.tag = labelAtIndex
                minIndex = position
                notifySelectionChanged(SelectionType.MIN)
            }
        }

        maxSpinner.adapter = ArrayAdapter(context, R.layout.view_search_spinner_item, maxLabels).apply {
            setDropDownViewResource(R.layout.view_search_spinner_item_dropdown)
        }
        maxSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val labelAtIndex = maxLabels[position]

                if (maxSpinner.tag == labelAtIndex) {
                    return
                }

                maxSpinner.tag = labelAtIndex
                maxIndex = position
                notifySelectionChanged(SelectionType.MAX)
            }
        }

        // Defaults the upper bound to the last entry: 5 labels give 4, and an empty list gives 0.
        // The spinner shows this only after refreshSpinners applies setSelection.
        maxIndex = Math.max(maxLabels.size - 1, 0)
    }

    // Moves the opposite spinner next to the changed value when the two selections meet.
    fun clampSelection(type: SelectionType, minValue: Double, maxValue: Double) {
        when (type) {
            SelectionType.MIN -> {
                // Equal values count as crossing here. The new upper index is one past the
                // position that indexOfMinValue reports, capped at the last label. For example, a
                // reported 2 with 3 max labels gives min(3, 2) = 2.
                if (minValue >= maxValue) {
                    val indexForMinValue = searchMinMax.indexOfMinValue(minValue)

                    val newMaxIndex = Math.min(indexForMinValue + 1, maxLabels.size - 1)
                    maxIndex = newMaxIndex
                    maxSpinner.setSelection(newMaxIndex)
                }
            }
            SelectionType.MAX -> {
                if (maxValue <= minValue) {
                    val indexForMaxValue = searchMinMax.indexOfMaxValue(maxValue)

                    // One before the position that indexOfMaxValue reports, floored at 0. For
                    // example, a reported 0 gives max(-1, 0) = 0.
                    val newIndex = Math.max(indexForMaxValue - 1, 0)
                    minIndex = newIndex
                    minSpinner.setSelection(newIndex)
                }
            }
        }
    }

    /**
     * Used for descending ranges. It takes the same index steps as clampSelection.
     */
    fun clampSelectionReverse(type: SelectionType, minValue: Double, maxValue: Double) {
        when (type) {
            SelectionType.MIN -> {
                // Unlike clampSelection, equal bounds are left alone here, and only a strict
                // crossing moves the other spinner.
                if (minValue > maxValue) {
                    val indexForMinValue = searchMinMax.indexOfMinValue(minValue)

                    val newMaxIndex = Math.min(indexForMinValue + 1, maxLabels.size - 1)
                    maxIndex = newMaxIndex
                    maxSpinner.setSelection(newMaxIndex)
                }
            }
            SelectionType.MAX -> {
                if (maxValue < minValue) {
                    val indexForMaxValue = searchMinMax.indexOfMaxValue(maxValue)

                    val newIndex = Math.max(indexForMaxValue - 1, 0)
                    minIndex = newIndex
                    minSpinner.setSelection(newIndex)
                }
            }
        }
    }

    fun refreshSpinners() {
        minLabels = searchMinMax.minLabels
        maxLabels = searchMinMax.maxLabels

        minValues = searchMinMax.minValues
        maxValues = searchMinMax.maxValues

        minSpinner.adapter = ArrayAdapter(context, R.layout.view_search_spinner_item, minLabels).apply {
            setDropDownViewResource(R.layout.view_search_spinner_item_dropdown)
        }

        maxSpinner.adapter = ArrayAdapter(context, R.layout.view_search_spinner_item, maxLabels).apply {
            setDropDownViewResource(R.layout.view_search_spinner_item_dropdown)
        }

        // Reapplies the stored indices to the new adapters. The tags below are then set to those
        // labels, so the callbacks this causes count as repeats and do not notify again.
        minSpinner.setSelection(minIndex)
        maxSpinner.setSelection(maxIndex)

        // Falls back to the first or last label when an index is past the end of the new lists.
        minSpinner.tag = minLabels.getOrNull(minIndex) ?: minLabels.firstOrNull()
        maxSpinner.tag = maxLabels.getOrNull(maxIndex) ?: maxLabels.lastOrNull()
    }

    fun notifySelectionChanged(type: SelectionType) {
        // An out-of-range index falls back to the first min value or the last max value. Empty
        // lists give null, which is still emitted but skips clamping.
        val minValue = minValues.getOrNull(minIndex) ?: minValues.firstOrNull()
        val maxValue = maxValues.getOrNull(maxIndex) ?: maxValues.lastOrNull()

        selectionObservable.next(Pair(minValue, maxValue))

        if (minValue != null && maxValue != null) {
            // The direction picks the comparison: ascending ranges treat equal values as crossing,
            // and descending ones do not.
            if (searchMinMax.isAscending) {
                clampSelection(type, minValue, maxValue)
            } else {
                clampSelectionReverse(type, minValue, maxValue)
            }
        }
    }

}
