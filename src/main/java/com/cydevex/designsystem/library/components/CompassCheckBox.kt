package com.cydevex.designsystem.library.components

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.CompoundButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.cydevex.designsystem.R

class CompassCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.checkboxStyle
) : MaterialCheckBox(context, attrs, defStyleAttr) {

    /**
     * While true, isChecked reports false and the state_partial drawable state is added, whatever
     * the stored checked flag holds.
     */
    private var partial = false
    private val partialDrawableState = intArrayOf(R.attr.state_partial)

    private var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    var state: Int
        get() = if (partial) {
            STATE_PARTIAL
        } else if (isChecked) {
            STATE_CHECKED
        } else {
            STATE_UNCHECKED
        }
        set(value) {
            // Values other than the three constants are ignored. STATE_PARTIAL leaves the stored
            // checked flag untouched.
            when (value) {
                STATE_CHECKED -> setChecked(true)
                STATE_UNCHECKED -> setChecked(false)
                STATE_PARTIAL -> setPartial(true)
            }
        }

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CompassCheckBoxStyle,
            defStyleAttr,
            R.style.CompassCheckBoxStyle
        )
        val partial = typedArray.getBoolean(R.styleable.CompassCheckBoxStyle_state_partial, false)
        val checked = typedArray.getBoolean(R.styleable.CompassCheckBoxStyle_android_checked, false)
        // If XML sets both, partial wins over android:checked.
        if (partial) {
            setPartial(true)
        } else {
            setChecked(checked)
        }
        typedArray.recycle()
    }

    override fun setChecked(checked: Boolean) {
        // Leaves the partial state first
        setPartial(false)
        super.setChecked(checked)
    }

    /**
     * Partial hides the stored flag, so anything reading isChecked sees an unchecked box.
     */
    override fun isChecked(): Boolean {
        return if (partial) {
            false
        } else {
            super.isChecked()
        }

    }

    /**
     * Sets whether the state of the CompassCheckbox is Partial
     *
     * @param value true for the partial state
     */
    fun setPartial(value: Boolean) {
        if (partial == value) {
            return
        }
        partial = value
        // Call to let the view know its drawable state has changed.
        refreshDrawableState()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Add one more space for state_partial
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        // The extra slot stays unused unless partial is set, so state_partial drawables only apply
        // in that state.
        if (partial) {
            View.mergeDrawableStates(drawableState, partialDrawableState)
        }
        return drawableState
    }

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        super.setOnCheckedChangeListener(listener)

        // A reference is kept because toggle has to notify the listener itself when it leaves
        // partial.
        onCheckedChangeListener = listener
    }

    /**
     * When the checkbox current state is partial, clicking it unchecks it.
     * This method handles that case by externally calling listeners when it is partial.
     */
    override fun toggle() {
        // From partial, a click always goes to unchecked. super.setChecked only notifies when the
        // stored flag really changes, so the listener is called here with false only when the
        // stored flag was already false.
        if (partial) {
            val storedChecked = super.isChecked()
            setChecked(false)
            if (!storedChecked) {
                onCheckedChangeListener?.onCheckedChanged(this, false)
            }
        } else {
            super.toggle()
        }

        // Runs after either path, so screen readers hear the new partial, checked or not checked
        // state.
        announceForAccessibility(checkboxStateDescription)
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        val stateDescription = checkboxStateDescription
        // Not checkable, so accessibility services read the custom description; a plain checked
        // flag cannot express partial.
        info?.isCheckable = false

        // stateDescription exists only from API 30. Older versions get the state put in front of
        // the node text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            info?.stateDescription = stateDescription
        } else {
            info?.text = "$stateDescription ${info?.text ?: ""} "
        }

        info?.addAction(AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, "Toggle"))
    }

    private val checkboxStateDescription: String
        get() = when (state) {
            STATE_PARTIAL -> "partial"
            STATE_CHECKED -> "checked"
            else -> "not checked"
        }

    /**
     * These are the only values the state setter acts on.
     */
    companion object {
        const val STATE_CHECKED = 0
        const val STATE_UNCHECKED = 1
        const val STATE_PARTIAL = 2
    }
}
