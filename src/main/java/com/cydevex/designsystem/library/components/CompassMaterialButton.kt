package com.cydevex.designsystem.library.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/**
 * The design system's button. Defaults to the theme's materialButtonStyle, so a themed context
 * (as SingleLineListItem and DoubleLineListItem pass) picks the look.
 */
open class CompassMaterialButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    /** While its action runs: the button takes no more taps. */
    fun showLoading() {
        isEnabled = false
    }

    /** Back from showLoading: the button takes taps again. */
    fun resetState() {
        isEnabled = true
    }
}
