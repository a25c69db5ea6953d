package com.cydevex.compass.fragments.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.cydevex.compass.R
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.StreetViewSource

/**
 * The street_view destination of map_fragment_nav (reached through MapDirections): the street view
 * (play-services-maps) at "lat_lng", from outdoor imagery when "street_view_source_outdoor" says so.
 */
class StreetViewFragment : Fragment() {
    companion object {
        /** The name of this destination, as the map's hosts ask for it. */
        const val ROUTE_NAME = "street_view"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.map_fragment_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        val position = BundleCompat.getParcelable(args, "lat_lng", LatLng::class.java) ?: return
        val outdoor = args.getBoolean("street_view_source_outdoor")
        val panorama = childFragmentManager.findFragmentById(view.id) as? SupportStreetViewPanoramaFragment
            ?: SupportStreetViewPanoramaFragment().also { childFragmentManager.beginTransaction().replace(view.id, it).commit() }
        panorama.getStreetViewPanoramaAsync {
            it.setPosition(position, if (outdoor) StreetViewSource.OUTDOOR else StreetViewSource.DEFAULT)
        }
    }
}
