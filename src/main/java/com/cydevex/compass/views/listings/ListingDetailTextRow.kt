package com.cydevex.compass.views.listings

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import unnamed.ColorPalette

/**
 * A row of text in a section of the older listing detail: [key] and [value] side by side
 * ([ListingDetailTextRowStyle.KEY_VALUE], the value at the end) or one under the other
 * ([ListingDetailTextRowStyle.LIST]), with a thin line under the row while [showDivider] holds.
 */
class ListingDetailTextRow(
    private val key: String,
    private val value: String,
    private val style: ListingDetailTextRowStyle,
    private var showDivider: Boolean = false
) : AnkoComponent<Context> {

    private var divider: View? = null

    override fun createView(ui: AnkoContext<Context>): View {
        val context = ui.ctx
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        val row = LinearLayout(context)
        row.orientation = if (style == ListingDetailTextRowStyle.KEY_VALUE) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        row.setPadding(context.dip(16), context.dip(8), context.dip(16), context.dip(8))
        val keyView = TextView(context)
        keyView.text = key
        keyView.setTextColor(ColorPalette.iconColor())
        val valueView = TextView(context)
        valueView.text = value
        valueView.setTextColor(ColorPalette.valueText())
        if (style == ListingDetailTextRowStyle.KEY_VALUE) {
            valueView.gravity = Gravity.END
            row.addView(keyView, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            row.addView(valueView, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        } else {
            row.addView(keyView)
            row.addView(valueView)
        }
        layout.addView(row, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        val line = View(context)
        line.setBackgroundColor(ColorPalette.divider())
        layout.addView(line, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, context.dip(1)).apply {
            marginStart = context.dip(16)
        })
        divider = line
        setDividerVisible(showDivider)
        return layout
    }

    /** Shows or hides the line under the row, also after the row is built. */
    fun setDividerVisible(visible: Boolean) {
        showDivider = visible
        divider?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
