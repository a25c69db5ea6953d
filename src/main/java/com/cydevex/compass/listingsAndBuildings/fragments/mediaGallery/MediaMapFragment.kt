/*
 * Shows a map inside a nested NavHostFragment, set up entirely from the arguments that newInstance
 * packs into a Bundle. When the view is created, it gives the host its navigation graph, passing
 * the location and boundary as start data. It also shows the fallback-location banner when that
 * flag is set. In street-view mode it hides the basemap toggle and navigates straight to the
 * location. The toggle switches the hosted MapFragment between normal and satellite map types and
 * records each switch for analytics. navController casts the child found under
 * agent_map_fragment_host to NavHostFragment, so that child must exist when initView runs.
 */
package com.cydevex.compass.listingsAndBuildings.fragments.mediaGallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.cydevex.compass.R
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.fragments.map.MapFragment
import com.cydevex.compass.views.listings.media.ToggleMode
import com.cydevex.router.models.nav.MapFragmentNavData
import com.cydevex.router.models.nav.MapParcelBoundary
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import unnamed.ListingAnalytics2
import unnamed.MapDirections
import unnamed.MediaMapBinding
import unnamed.NavigationHost
import unnamed.ToggleButtonInterface
import unnamed.navigateSafely

class MediaMapFragment : BaseFragment(), MapFragment.MapEventListener, NavigationHost{
    /**
     * Reaches the fragment manager inside the nested host, whose fragments include the
     * MapFragment. It is null when the host fragment is absent.
     */
    private val hostFragmentManager: FragmentManager? by lazy {
        val fragment:Fragment? = childFragmentManager.findFragmentById(R.id.agent_map_fragment_host)
        fragment?.childFragmentManager
    }

    private val navController: NavController by lazy {
        val fragment: Fragment? = childFragmentManager.findFragmentById(R.id.agent_map_fragment_host)
        (fragment as NavHostFragment).navController
    }

    private val mapBoundary: MapParcelBoundary? by lazy { arguments?.getParcelable(KEY_MAP_BOUNDARY) }

    /**
     * Absent or null coordinates default to 0.0, so newInstance(null, ...) yields LatLng(0.0,
     * 0.0).
     */
    private val latLng by lazy {
        val latitude = arguments?.getSerializable(KEY_LATITUDE) as? Double
        val longitude = arguments?.getSerializable(KEY_LONGITUDE) as? Double
        LatLng(latitude ?: 0.0, longitude ?: 0.0)
    }

    /**
     * The flag is stored with putSerializable, so it is read back as a Serializable and cast. A
     * missing or non-Boolean value becomes false.
     */
    private val isFallbackLocation by lazy {
        arguments?.getSerializable(KEY_FALLBACK_LOCATION) as? Boolean ?: false
    }

    private val isStreetViewMode by lazy {
        arguments?.getBoolean(KEY_IS_STREET_VIEW) ?: false
    }

    private val isStreetViewSourceOutdoor by lazy {
        arguments?.getBoolean(KEY_STREET_VIEW_SOURCE_OUTDOOR) ?: false
    }

    private lateinit var bindingView: MediaMapBinding

    /**
     * Returns MapFragment or null if it does not exist.
    */
    private fun findMapFragment(): MapFragment? {
        // Takes the first fragment in the host and casts it to MapFragment. It returns null when
        // the host manager or its fragment list is missing.
        return hostFragmentManager?.fragments?.firstOrNull() as MapFragment?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingView = MediaMapBinding.inflate(inflater, container, false)
        return bindingView.root
    }

    override fun onDestroyView() {
        bindingView.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        bindingView.fallbackLocationView.isVisible = isFallbackLocation
        // The start bundle puts MapFragmentNavData under the key "data" for the start destination.
        // This runs before navigateToLocation so the controller already has a graph to navigate
        // within.
        navController.setGraph(
            R.navigation.map_fragment_nav,
            Bundle().apply {
                putParcelable("data", MapFragmentNavData(latLng, mapBoundary))
            }
        )
        // Street-view mode hides the basemap toggle, yet initToggleButton still attaches its
        // listener afterwards.
        if (isStreetViewMode){
            bindingView.mapToggleButton.isVisible = false
            navigateToLocation()
        }
        initToggleButton()
    }

    companion object {
        private const val KEY_LATITUDE = "latitude"
        private const val KEY_LONGITUDE = "longitude"
        private const val KEY_MAP_BOUNDARY = "map_boundary"
        private const val KEY_FALLBACK_LOCATION = "fallback_location"
        const val KEY_IS_STREET_VIEW = "IS_STREET_VIEW"
        const val KEY_STREET_VIEW_SOURCE_OUTDOOR = "street_view_source_outdoor"

        /**
         * A null latLng stores null for both coordinates, which the latLng reader turns into 0.0.
         */
        fun newInstance(
            latLng: LatLng?,
            mapBoundary: MapParcelBoundary?,
            fallbackLocation: Boolean,
            isStreetView: Boolean = false,
            isStreetViewSourceOutdoor: Boolean = false
        ): MediaMapFragment {
            return MediaMapFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_LATITUDE, latLng?.latitude)
                    putSerializable(KEY_LONGITUDE, latLng?.longitude)
                    putParcelable(KEY_MAP_BOUNDARY, mapBoundary)
                    putSerializable(KEY_FALLBACK_LOCATION, fallbackLocation)
                    putSerializable(KEY_IS_STREET_VIEW, isStreetView)
                    putBoolean(KEY_STREET_VIEW_SOURCE_OUTDOOR, isStreetViewSourceOutdoor)
                }
            }
        }
    }

    private fun initToggleButton() {
        bindingView.mapToggleButton.apply {
            toggleButtonInterface = object : ToggleButtonInterface {
                override fun onToggleModeChanged(toggleMode: ToggleMode) {
                    // LEFT selects the normal basemap and RIGHT selects satellite. If no
                    // MapFragment is found, the map type stays as it is, but the analytics event
                    // is still tracked.
                    when (toggleMode) {
                        ToggleMode.LEFT -> {
                            findMapFragment()?.setMapType(GoogleMap.MAP_TYPE_NORMAL)
                            ListingAnalytics2.instance.trackBasemapToggled("media_gallery", "default")
                        }
                        ToggleMode.RIGHT -> {
                            findMapFragment()?.setMapType(GoogleMap.MAP_TYPE_SATELLITE)
                            ListingAnalytics2.instance.trackBasemapToggled("media_gallery", "satellite")
                        }
                    }
                }

            }
        }
    }

    private fun navigateToLocation() {
        // Builds the map destination from the same coordinates and the outdoor-source flag, then
        // navigates to it through navigateSafely.
        navController.navigateSafely(
            MapDirections.build(
                latLng,
                isStreetViewSourceOutdoor
            )
        )
    }
}
