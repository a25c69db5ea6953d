package com.cydevex.designsystem.library.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.instabug.library.mb3
import com.instabug.library.v17

class IconTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = v17.l
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Runs after the superclass constructor, so this typeface replaces any font set through attrs
     * or style.
     */
    init {
        typeface = mb3.a.a(context)
    }
}
