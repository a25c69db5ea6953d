package com.cydevex.compass.fragments.map

import androidx.fragment.app.Fragment
import com.cydevex.corelibrary.models.ZoomLevel

/**
 * The search map. Holds the zoom below which the map shows no single listings, which the search
 * view model reads to send its map query as a list-view query.
 */
class MapFragment : Fragment() {

    companion object {
        // Below neighbourhood zoom the map shows clusters rather than listings.
        fun minListingZoomLevel(): Int = ZoomLevel.NEIGHBORHOOD.value.toInt()
    }
}
