/*
 * Builds a listing's map section with Anko: a relative layout stacking an inflated map host, a
 * transparent overlay, an expand icon and a street view button. createView must run before bind,
 * because bind uses the lateinit views and the context that createView assigns. bind centres the
 * supplied map fragment on the listing's coordinates. It then wires the overlay and the street
 * view button to open media routes through the caller's callback. Touches on the overlay first
 * pass through a gesture detector that consumes double-tap events.
 */
package com.cydevex.compass.views.listings

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import apiv3.gen.listingtranslation.processedlisting.Location

import com.cydevex.compass.R
import com.cydevex.compass.fragments.map.MapFragment
import com.cydevex.compass.fragments.map.StreetViewFragment
import com.cydevex.designsystem.library.components.compassMaterialButton
import com.cydevex.designsystem.library.components.iconTextView
import com.cydevex.router.models.nav.MapParcelBoundary
import com.google.android.gms.maps.model.LatLng
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.layoutInflater
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textResource
import org.jetbrains.anko.wrapContent

@SuppressLint("ClickableViewAccessibility")
class ListingMapSectionView : AnkoComponent<Context> {
    /**
     * Root relative layout returned by createView.
     */
    lateinit var viewReference: View
    lateinit var mapStreetViewButton: View
    /**
     * The transparent overlay view, not a listener object; bind attaches the click and touch
     * handlers to it.
     */
    lateinit var mapClickListener: View
    lateinit var context: Context
    /**
     * Lazy because context is only assigned inside createView, and the detector must not be built before
     * that.
     */
    private val mapGestureDetector by lazy { GestureDetector(context, MapGestureListener()) }

    /**
     * Children are added in z-order: map host first, then the overlay above it, then the icon and
     * button above the overlay, so those two still receive their own taps.
     */
    override fun createView(ui: AnkoContext<Context>): View {
        context = ui.ctx
        ui.apply {
            viewReference = relativeLayout {
                val failedCardView = context.layoutInflater.inflate(R.layout.fragment_map_host, this, false)

                this.addView(failedCardView)
                // The same 212dp height is given to the overlay below, so the overlay covers the
                // map exactly and intercepts its touches.
                failedCardView.layoutParams = RelativeLayout.LayoutParams(matchParent, dip(212))
                setMapView(failedCardView)
                // Transparent overlay that receives the map's clicks and touches
                View(context).apply {
                    backgroundColor = Color.TRANSPARENT
                }.also {
                    this.addView(it)
                    it.layoutParams = RelativeLayout.LayoutParams(matchParent, dip(212))
                    mapClickListener = it
                }
                iconTextView {
                    backgroundResource = R.drawable.outlined_btn_bg
                    backgroundColorResource = R.color.white
                    textResource = R.string.icon_expand
                    textColorResource = R.color.colorPrimary
                    elevation = 4F
                    padding = dip(4)
                    textSize = 24F
                    gravity = Gravity.CENTER
                }.lparams(
                    width = dip(36),
                    height = dip(38)
                ){
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    topMargin = dip(16)
                    marginEnd = dip(16)
                }

                mapStreetViewButton = compassMaterialButton {
                    textResource = R.string.street_view
                }.lparams(width = wrapContent, height = dip(36)){
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    bottomMargin = dip(16)
                    marginEnd = dip(16)
                }
            }
        }
        return viewReference
    }

    fun bind(location: Location?, mapFragment: MapFragment?, isComingSoon: Boolean?, listingId:String?,type: String?, trackStreetViewCTA: () -> Unit, startListingDetailMediaActivity: (Any?) -> Unit, mapParcelBoundary: MapParcelBoundary) {
        location?.let {
            // A missing coordinate returns from bind entirely, so neither the overlay nor
            // the street view button gets a listener.
            val lat = it.latitude ?: return
            val lng = it.longitude ?: return
            // A null mapFragment only skips centring the map; the listeners below are still
            // attached.
            mapFragment?.showLocation(LatLng(lat, lng),mapParcelBoundary)
            mapClickListener.setOnClickListener {
                // Navigation happens only when isComingSoon is explicitly false; null is treated
                // like true, so nothing opens.
                if (isComingSoon == false) {
                    startListingDetailMediaActivity.invoke(MapFragment.ROUTE_NAME)
                }
            }

            // The detector's result decides whether the overlay's own click handling runs:
            // returning true for a double-tap event consumes it, so a double tap does not also
            // count as a click. Events the detector does not handle fall through to the click
            // listener.
            mapClickListener.setOnTouchListener { _, event -> mapGestureDetector.onTouchEvent(event) }

            mapStreetViewButton.setOnClickListener {
                // Tracking fires on every tap, even when the coming-soon check below blocks
                // navigation.
                trackStreetViewCTA.invoke()
                if (isComingSoon == false) {
                    startListingDetailMediaActivity.invoke(StreetViewFragment.ROUTE_NAME)
                }
            }
        }
    }

    // The inflated map host view is not retained.
    fun setMapView(view: View) {
    }

    /**
     * Only onDoubleTapEvent is overridden; every other callback keeps SimpleOnGestureListener's
     * default of returning false.
     */
    private class MapGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTapEvent(event: MotionEvent?): Boolean {
            return true
        }
    }
}
