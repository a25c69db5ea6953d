package com.cydevex.compass.fragments.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.cydevex.compass.R
import com.cydevex.corelibrary.models.ZoomLevel
import com.cydevex.router.models.nav.MapFragmentNavData
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment

/**
 * The search map. Holds the zoom below which the map shows no single listings, which the search
 * view model reads to send its map query as a list-view query.
 * As the start destination of map_fragment_nav it shows a Google map (play-services-maps) around
 * the "data" argument's place, in the type set by setMapType.
 */
class MapFragment : Fragment() {

    /** Implemented by the fragment whose nav host shows this map. */
    interface MapEventListener

    private var mapType = GoogleMap.MAP_TYPE_NORMAL
    private var map: GoogleMap? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.map_fragment_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val data = arguments?.getParcelable<MapFragmentNavData>("data")
        if (data?.showSatelliteView == true) mapType = GoogleMap.MAP_TYPE_SATELLITE
        val mapFragment = childFragmentManager.findFragmentById(view.id) as? SupportMapFragment
            ?: SupportMapFragment().also { childFragmentManager.beginTransaction().replace(view.id, it).commit() }
        mapFragment.getMapAsync {
            map = it
            it.mapType = mapType
            data?.latLng?.let { place ->
                it.moveCamera(CameraUpdateFactory.newLatLngZoom(place, ZoomLevel.NEIGHBORHOOD.value.toFloat()))
            }
        }
    }

    /** One of GoogleMap's MAP_TYPE_ values; kept for a map that is not ready yet. */
    fun setMapType(type: Int) {
        mapType = type
        map?.mapType = type
    }

    companion object {
        // Below neighbourhood zoom the map shows clusters rather than listings.
        fun minListingZoomLevel(): Int = ZoomLevel.NEIGHBORHOOD.value.toInt()
    }
}
