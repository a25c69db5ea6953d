package com.cydevex.compass.views.listings

import android.content.Context
import android.view.View
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CompassTextLink
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext

/**
 * Whether a section of the older listing detail shows only its first rows, and the "View more" /
 * "View less" link that flips it. A section starts collapsed; the link reads "View more" while
 * collapsed and "View less" once expanded. The section's click listener flips [isCollapsed] and
 * rebuilds its rows.
 */
class ViewMoreToggle : AnkoComponent<Context> {

    private var link: CompassTextLink? = null

    var isCollapsed: Boolean = true
        set(value) {
            field = value
            updateText()
        }

    override fun createView(ui: AnkoContext<Context>): View {
        val view = CompassTextLink(ui.ctx)
        link = view
        updateText()
        return view
    }

    private fun updateText() {
        link?.setText(if (isCollapsed) R.string.view_more else R.string.view_less)
    }
}
