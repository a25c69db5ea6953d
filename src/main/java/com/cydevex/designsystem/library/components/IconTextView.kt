/*
 * Text view whose init sets the typeface from FontFactory after the superclass constructor runs,
 * so a font set through XML attributes is replaced.
 */
package com.cydevex.designsystem.library.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import unnamed.FontFactory

class IconTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        typeface = FontFactory.typeface(context)
    }
}
