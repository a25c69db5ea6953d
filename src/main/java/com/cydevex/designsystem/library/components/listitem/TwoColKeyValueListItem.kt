package com.cydevex.designsystem.library.components.listitem

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.cydevex.designsystem.library.components.CompassTextView

/**
 * A list row in two columns: a key on the start side and its value on the end side.
 */
class TwoColKeyValueListItem @JvmOverloads constructor(
    viewContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(viewContext, attrs, defStyleAttr) {

    private val keyTextView = CompassTextView(context)
    private val valueTextView = CompassTextView(context)

    var key: CharSequence?
        get() = keyTextView.text
        set(key) {
            keyTextView.text = key
        }

    var value: CharSequence?
        get() = valueTextView.text
        set(value) {
            valueTextView.text = value
        }

    init {
        orientation = HORIZONTAL
        addView(keyTextView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        valueTextView.gravity = Gravity.END
        addView(valueTextView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
}
