/*
 * Extends the app bar scrolling behavior so that the dependent view's bottom padding follows the
 * app bar's scroll offset. On each dependency change, the base class positions the child first,
 * then the padding is recomputed.
 */
package com.cydevex.uilibrary.layoutbehaviour

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class CoordinatorFooterScrollingBehavior(context: Context?, attrs: AttributeSet?) :
    AppBarLayout.ScrollingViewBehavior(context, attrs) {
    var appBarLayout: AppBarLayout? = null

    // Space still taken by the app bar, used as the footer's bottom padding
    fun computeOffset(dependency: AppBarLayout?): Int {
        // A range of 200 with top -50 gives 150, and a fully collapsed bar (top -200) gives 0.
        return dependency!!.totalScrollRange + dependency.top
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // The first dependency seen is cached and used for every later offset.
        if (appBarLayout == null) appBarLayout = dependency as AppBarLayout
        val result = super.onDependentViewChanged(parent, child, dependency)
        val offset = computeOffset(this.appBarLayout)
        // Comparing first avoids a layout request when the padding already matches.
        val requiresUpdate = offset != child.paddingBottom
        if (requiresUpdate) {
            child.setPadding(
                child.paddingLeft,
                child.paddingTop,
                child.paddingRight,
                offset
            )
            child.requestLayout()
        }

        // Reports a change if either the padding or the base class's positioning changed.
        return requiresUpdate || result
    }
}
