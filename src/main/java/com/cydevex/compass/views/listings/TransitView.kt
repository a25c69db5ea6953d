/*
 * Lists nearby transit points in the shared section layout, one TransitRowView per point, under a
 * fixed transit header; showTransitPoints rebuilds the rows on each call and makes the section
 * visible.
 */
package com.cydevex.compass.views.listings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import apiv3.gen.transit.transit.TransitPoint

import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CompassTextView
import com.cydevex.compass.listingsV2.views.TransitRowView

class TransitView @JvmOverloads constructor(viewContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(viewContext, attrs, defStyleAttr) {

    private var sectionView: LinearLayout? = null
    private var headerText: CompassTextView? = null
    private var cardContainer: LinearLayout? = null

    init {
        orientation = VERTICAL
        val view = LayoutInflater.from(getContext()).inflate(R.layout.listing_section_view, this, true)
        sectionView = view.findViewById(R.id.listing_section_view)
        headerText = view.findViewById(R.id.listing_section_header_view)
        cardContainer = view.findViewById(R.id.listing_section_container_view)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        requestLayout()
    }

    fun showTransitPoints(transitPoints: List<TransitPoint>?) {
        // A null list changes nothing and leaves whatever visibility the view already had; an
        // empty list shows the header with no rows.
        if (transitPoints != null) {
            headerText?.text = context.getString(R.string.transit)
            cardContainer?.run {
                removeAllViews()
                for (transitPoint in transitPoints) {
                    // The label is needed because inside run the bare context would be the
                    // container's.
                    val view = TransitRowView(this@TransitView.context).apply {
                        // The stop's name wins; the point's own name is the fallback.
                        transitTitle.text = transitPoint.stop?.name ?: transitPoint.name
                        // Missing minutes or miles are shown as 0.0, so a point with 4 minutes and
                        // no miles formats with 4.0 and 0.0.
                        transitSubtitle.text = context.getString(R.string.transit_point_distance, transitPoint.mins ?: 0.0, transitPoint.miles ?: 0.0)
                    }
                    addView(view)
                }
            }
            visibility = View.VISIBLE
            sectionView?.visibility = View.VISIBLE
        }
    }
}
