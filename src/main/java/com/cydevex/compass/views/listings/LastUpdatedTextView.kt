package com.cydevex.compass.views.listings

import android.content.Context
import android.view.View
import android.widget.TextView
import com.cydevex.compass.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import unnamed.ColorPalette

/**
 * The small note under a section of the older listing detail (when its data was last updated, or
 * its disclaimer). It carries the id listing_time_updated, under which the section looks it up to
 * set its text; it stays on one line until the section lets it wrap.
 */
class LastUpdatedTextView : AnkoComponent<Context> {

    override fun createView(ui: AnkoContext<Context>): View {
        val view = TextView(ui.ctx)
        view.id = R.id.listing_time_updated
        view.textSize = 12f
        view.setTextColor(ColorPalette.tertiaryColor)
        view.isSingleLine = true
        view.setPadding(view.dip(16), view.dip(8), view.dip(16), 0)
        return view
    }
}
