/*
 * Builds a listing section that starts hidden, stacking a header, an empty container, a hidden
 * view-more toggle, a small last-updated text and a one-dp divider. The header, container, toggle
 * and divider get ids, so code holding the returned view can find them; the last-updated text gets
 * none.
 */
package com.cydevex.compass.views.listings

import android.view.View
import android.view.ViewManager
import com.cydevex.compass.R
import android.widget.TextView
import com.cydevex.designsystem.library.components.CompassTextLink
import unnamed.ColorPalette
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import android.content.Context
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class ListingSectionView : AnkoComponent<Context> {

    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        return@with verticalLayout {
            // Starts GONE and nothing here makes it visible, so whoever fills the section must
            // show it.
            visibility = View.GONE

            // Section Label
            addSectionHeader {
                id = R.id.listing_section_header
            }.lparams(matchParent, wrapContent)

            verticalLayout {
                id = R.id.listing_section_container
            }.lparams(matchParent)

            // View More/Less button
            addViewMoreToggle {
                id = R.id.view_more_less_toggle_btn
                // Stays hidden even when the section shows, until a caller sets it visible.
                visibility = View.GONE
            }.lparams(wrapContent) {
                leftMargin = context.dip(16)
            }

            // Last updated
            addLastUpdatedText {
            }.lparams {
                bottomMargin = context.dip(8)
            }

            // Bottom Separator
            view {
                id = R.id.listing_section_view_bottom_separator
                backgroundColor = ColorPalette.divider()
            }.lparams(matchParent, context.dip(1)) {
                topMargin = context.dip(16)
            }
        }
    }

    /**
     * Each helper has ankoView create the view, skip theme wrapping with theme 0, run yp on it,
     * and add it to the receiving ViewManager.
     */
    fun ViewManager.addLastUpdatedText(
            yp: View.() -> Unit
    ): View {
        // TextView.textSize is in sp, so 12f scales with the user's font setting.
        return ankoView({ TextView(it).apply { textSize = 12f; setTextColor(ColorPalette.tertiaryColor) } }, theme = 0, init = yp)
    }

    fun ViewManager.addViewMoreToggle(
            yp: View.() -> Unit
    ): View {
        return ankoView({ CompassTextLink(it) }, theme = 0, init = yp)
    }

    fun ViewManager.addSectionHeader(
            yp: View.() -> Unit): View {
        return ankoView({ ListingSectionHeader(null, null, false, false, true).createView(AnkoContext.create(it)) }, theme = 0, init = yp)
    }
}
