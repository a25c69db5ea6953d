/*
 * Shows a card holding either an empty-state text or a marker map, the map living in a single-page
 * ViewPager2 whose one page is a non-interactive MapFragment. A host calls setupMap with a
 * FragmentManager and Lifecycle to install the pager adapter, then setMarkers to switch visibility
 * and store the markers. Markers reach the map at once if the fragment is already known, otherwise
 * when the pager reports its page selected. The fragment manager and fragment are held only
 * weakly, so if either is gone the push is skipped.
 */
package com.cydevex.compass.agent.profile.views

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.cydevex.compass.R
import com.cydevex.compass.fragments.map.MapFragment
import com.cydevex.designsystem.library.components.CardHeader
import com.cydevex.designsystem.library.components.CompassTextView
import com.cydevex.router.models.nav.MapFragmentNavData
import com.cydevex.uilibrary.viewmodels.MapMarkerViewModel
import java.lang.ref.WeakReference
import unnamed.ActivityByLocationMapBinding

class ActivityByLocationMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ActivityByLocationMapBinding = ActivityByLocationMapBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    val headerView: CardHeader
        get() = binding.chTitle

    val emptyView: CompassTextView
        get() = binding.ctvEmpty

    /**
     * Replaced on every setupMap call, even with null, which then stops the page callback from
     * finding the fragment.
     */
    private var fragmentManagerRef: WeakReference<FragmentManager?> = WeakReference(null)
    private var mapFragmentRef: WeakReference<MapFragment?> = WeakReference(null)
    /**
     * Latest non-empty markers, kept so they can be pushed once the map fragment is found; an
     * empty list in setMarkers leaves them unchanged.
     */
    private var markers: List<MapMarkerViewModel>? = null

    // Picks up the map fragment once the pager has created it and pushes pending markers to it
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            fragmentManagerRef.get()?.let { fragmentManager ->
                fragmentManager.fragments.lastOrNull()?.let {
                    if (it is MapFragment) {
                        mapFragmentRef = WeakReference(it)
                        updateMapFragment()
                    }
                }
            }
        }
    }

    private fun updateMapFragment() {
        markers?.let { updateMapFragmentMarkers(it) }
    }

    /**
     * Does nothing until mapFragmentRef holds a live fragment; after that, each onNext from
     * mapController applies the markers, a dimen_16dp map padding and a zoom to fit them.
     */
    private fun updateMapFragmentMarkers(markers: List<MapMarkerViewModel>) {
        mapFragmentRef.get()?.apply {
            val fragment = this
            mapController.subscribe(
                onNext = {
                    fragment.updateMarkers(markers)
                    fragment.setMapPadding(fragment.resources.getDimensionPixelSize(R.dimen.dimen_16dp))
                    fragment.mapController.zoomToFitMarkers()
                }
            )
        }
    }

    init {
        clipToOutline = true
        setBackgroundResource(R.drawable.rounded_rectangle_grey_10)

        binding.vp2Map.isUserInputEnabled = false
    }

    fun setupMap(fragmentManager: FragmentManager?, lifecycle: Lifecycle?) {
        this@ActivityByLocationMapView.fragmentManagerRef = WeakReference(fragmentManager)
        // The adapter is installed once, and only when both arguments are non-null; later calls
        // just refresh the weak fragment manager.
        if (binding.vp2Map.adapter == null && fragmentManager != null && lifecycle != null) {
            binding.vp2Map.adapter = MapPagerAdapter(fragmentManager, lifecycle)
        }
    }

    fun setMarkers(markers: List<MapMarkerViewModel>) {
        if (markers.isNotEmpty()) {
            binding.ctvEmpty.visibility = View.GONE
            binding.vp2Map.visibility = View.VISIBLE

            this.markers = markers
            // Covers the case where the fragment was already found; otherwise the page-selected
            // callback delivers the stored markers later.
            updateMapFragmentMarkers(markers)
        } else {
            binding.ctvEmpty.visibility = View.VISIBLE
            binding.vp2Map.visibility = View.GONE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered only while attached, so page selections are not observed while the view is
        // off screen.
        binding.vp2Map.registerOnPageChangeCallback(pageChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.vp2Map.unregisterOnPageChangeCallback(pageChangeListener)
    }

    class MapPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemCount(): Int = 1

        /**
         * Every call builds a new fragment whose "data" argument marks it non-interactive, so a
         * recreated page gets the same setup.
         */
        override fun createFragment(position: Int): Fragment =
            MapFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        "data",
                        MapFragmentNavData(isInteractive = false)
                    )
                }

            }
    }
}
