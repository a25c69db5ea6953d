/*
 * Material chip group whose default style comes from the library's chipGroupStyle theme attribute;
 * it adds nothing of its own.
 */
package com.cydevex.designsystem.library.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.ChipGroup
import com.cydevex.designsystem.R

class CompassChipGroup @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = R.attr.chipGroupStyle
) : ChipGroup(context, attributeSet, defaultStyle)
