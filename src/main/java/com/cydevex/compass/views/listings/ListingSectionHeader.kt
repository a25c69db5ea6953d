package com.cydevex.compass.views.listings

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import unnamed.ColorPalette
import unnamed.FontFactory

/**
 * The header of a section of the older listing detail: the title (from [titleRes], else
 * [titleText]; left out when neither is given), with a thin line above it when [dividerVisible],
 * 24dp of space above the title when [topSpacing] and 8dp below it when [bottomSpacing]. Without
 * [showSectionLabel] the title is left out too; [sectionLabelTextSize] is its size in sp (smaller
 * for a sub-section, such as one parcel in the sales information).
 */
class ListingSectionHeader(
    @StringRes private val titleRes: Int? = null,
    private val titleText: String? = null,
    private val topSpacing: Boolean = true,
    private val bottomSpacing: Boolean = false,
    private val dividerVisible: Boolean = false,
    private val showSectionLabel: Boolean = true,
    private val sectionLabelTextSize: Float = 20f
) : AnkoComponent<Context> {

    override fun createView(ui: AnkoContext<Context>): View {
        val context = ui.ctx
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        if (dividerVisible) {
            val divider = View(context)
            divider.setBackgroundColor(ColorPalette.divider())
            layout.addView(divider, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, context.dip(1)))
        }
        val title = titleRes?.let { context.getString(it) } ?: titleText
        if (title != null && showSectionLabel) {
            val titleView = TextView(context)
            titleView.text = title
            titleView.textSize = sectionLabelTextSize
            titleView.setTextColor(ColorPalette.iconColor())
            titleView.typeface = FontFactory.getBoldFont(context)
            titleView.setPadding(
                context.dip(16),
                if (topSpacing) context.dip(24) else 0,
                context.dip(16),
                if (bottomSpacing) context.dip(8) else 0
            )
            layout.addView(titleView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        return layout
    }
}
