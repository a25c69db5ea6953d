/*
 * Shows a title, a formatted value and minus/plus buttons that step through a fixed list of
 * allowed values. The current position lives in index. Increment and decrement move it one step,
 * refresh the label through setIndex, enable or disable the buttons at either end, and publish the
 * chosen value through stepperState. Assigning value from outside does the same lookup and falls
 * back to the first position when the value is not in the list.
 */
package com.cydevex.uilibrary.views.search

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import com.cydevex.uilibrary.R
import androidx.lifecycle.MutableLiveData
import unnamed.DoubleFormatter

class StepperCellView(
        private val viewContext: Context,
        parent: ViewGroup,
        defaultValue: Double? = null,
        private val stepperValues: List<Double>,
        private val decorator: String = ""
) : BaseCellView() {

    val rootView: View = LayoutInflater.from(viewContext).inflate(R.layout.stepper_cell_view, parent, false)
    val title: TextView by lazy {
        rootView.findViewById<TextView>(R.id.title)
    }
    val label: TextView by lazy {
        rootView.findViewById<TextView>(R.id.label)
    }

    /**
     * Looked up lazily on first use, which is the init block; the enabled state and click handler
     * are set at that point.
     */
    val plus: ImageButton by lazy {
        rootView.findViewById<ImageButton>(R.id.plus).apply {
            isEnabled = canIncrement()
            setOnClickListener { increment() }
        }
    }

    val minus: ImageButton by lazy {
        rootView.findViewById<ImageButton>(R.id.minus).apply {
            isEnabled = canDecrement()
            setOnClickListener { decrement() }
        }
    }
    /**
     * Both start from defaultValue without running the setter, so the label text is only filled
     * once setIndex or a value assignment runs.
     */
    override val stepperState = MutableLiveData<Double>(defaultValue)
    override var value: Double? = defaultValue
        set(value) {
            field = value
            stepperState.value =
                    value
            // A value missing from the list, including null, moves to index 0. For example, with
            // steps [1.0, 2.0, 5.0], assigning 5.0 gives index 2 and disables plus.
            setIndex(if (stepperValues.contains(value)) stepperValues.indexOf(value) else 0)
            minus.isEnabled = canDecrement()
            plus.isEnabled = canIncrement()
        }

    /**
     * Declared before the init block, so it already holds the default position when the buttons
     * compute their enabled state.
     */
    private var index =
            if (stepperValues.contains(value))
                stepperValues.indexOf(value)
            else 0

    init {
        minus.isEnabled = canDecrement()
        plus.isEnabled = canIncrement()
    }

    private fun decrement() {
        if (index > 0) {
            setIndex(index - 1)
            minus.isEnabled = canDecrement()
            plus.isEnabled = canIncrement()
        }
        // Posts even when already at the first step, so observers receive the current value again.
        // postValue hands the value to the main thread to deliver later.
        stepperState.postValue(stepperValues[index])
    }

    private fun increment() {
        if (index < stepperValues.size - 1) {
            setIndex(index + 1)
            minus.isEnabled = canDecrement()
            plus.isEnabled = canIncrement()
        }
        stepperState.postValue(stepperValues[index])
    }

    /**
     * An empty list disables both buttons.
     */
    private fun canDecrement(): Boolean = stepperValues.isNotEmpty() && (index > 0)
    private fun canIncrement(): Boolean = stepperValues.isNotEmpty() && (index < stepperValues.size - 1)

    @SuppressLint("SetTextI18n")
    fun setIndex(value: Int) {
        index = value
        // An out-of-range index is still stored, but the label stays unchanged.
        stepperValues.elementAtOrNull(value)?.also { step ->
            label.text = DoubleFormatter.format(step) + decorator
        }
    }

    fun setTitle(titleRes: Int?) {
        titleRes?.let { title.text = viewContext.getString(it) }
    }
}
