package com.cydevex.designsystem.library.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.radiobutton.MaterialRadioButton

/** The design system's radio button: the Material one, themed by the app. */
class CompassRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialRadioButton(context, attrs)
