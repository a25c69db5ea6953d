package com.cydevex.uilibrary.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A bar that stays over a list until acted on: a message and, at its end, a text button
 * (e.g. the contacts refresh notice, a collection's "review and save" prompt).
 */
class PersistentNotificationBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val messageView = TextView(context)
    private val endTextView = TextView(context)

    var messageText: CharSequence?
        get() = messageView.text
        set(value) {
            messageView.text = value
        }

    var buttonText: CharSequence?
        get() = endTextView.text
        set(value) {
            endTextView.text = value
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(messageView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(endTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        endTextView.setPadding(padding, 0, 0, 0)
    }

    fun setOnEndTextClickListener(listener: OnClickListener) {
        endTextView.setOnClickListener(listener)
    }
}
