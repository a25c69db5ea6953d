/*
 * Turns the shared listing section layout into a single button that opens a property report.
 * Header and separator are hidden and only the button is shown, labeled and given an icon, when
 * showReportLink is called with true. The click action is supplied by the caller on each call.
 */
package com.cydevex.compass.views.listings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CompassMaterialButton
import com.cydevex.designsystem.library.components.CompassTextView

class RealistReportLinkView @JvmOverloads constructor(
    viewContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(viewContext, attrs, defStyleAttr) {

    private var sectionLayout: LinearLayout? = null
    private var headerView: CompassTextView? = null
    private var separatorView: View? = null
    private var reportButton: CompassMaterialButton? = null

    init {
        orientation = VERTICAL

        val view = LayoutInflater.from(context).inflate(R.layout.listing_section_view, this, true)

        sectionLayout = view.findViewById(R.id.listing_section_view)
        headerView = view.findViewById(R.id.listing_section_header_view)
        val containerView = view.findViewById<LinearLayout>(R.id.listing_section_container_view)
        separatorView = view.findViewById(R.id.listing_section_separator)
        reportButton =
            view.findViewById(R.id.listing_section_compass_button_with_icon)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        requestLayout()
    }

    /**
     * When true, shows the section and button and replaces any earlier click listener with
     * onClick. When false, hides both but leaves the earlier listener attached.
     */
    fun showReportLink(shouldShow: Boolean, onClick: () -> Unit) {
        if (shouldShow) {
            headerView?.visibility = View.GONE
            separatorView?.visibility = View.GONE
            reportButton?.visibility = View.VISIBLE
            sectionLayout?.visibility = View.VISIBLE
            reportButton?.apply {
                text = context.getString(R.string.realist_property_report)
                icon = resources.getDrawable(R.drawable.ic_realist)
                // Clearing the tint keeps the drawable's own colors instead of tinting it with the
                // button's color.
                iconTint = null
                setOnClickListener { onClick() }
            }
        } else {
            sectionLayout?.visibility = View.GONE
            reportButton?.visibility = View.GONE
        }
    }
}
