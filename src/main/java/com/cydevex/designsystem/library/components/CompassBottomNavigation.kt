/*
 * Material bottom navigation view styled by the library's bottomNavigationStyle theme attribute,
 * with labels shown on all items.
 */
package com.cydevex.designsystem.library.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.cydevex.designsystem.R

class CompassBottomNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.bottomNavigationStyle
) : BottomNavigationView(context, attrs, defStyleAttr) {

    /**
     * Runs after the superclass constructor has read XML, so this overrides any
     * labelVisibilityMode set in layout XML.
     */
    init {
        // Default behavior of label
        labelVisibilityMode = LABEL_VISIBILITY_LABELED
    }

}
