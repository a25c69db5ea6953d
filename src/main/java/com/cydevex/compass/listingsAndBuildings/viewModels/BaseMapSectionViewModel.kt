/*
 * Shared base for a map section. Subclasses supply the location and labels, and all three click
 * handlers open the full-screen map through startListingMapActivity, differing only in map type or
 * the street view switch.
 */
package com.cydevex.compass.listingsAndBuildings.viewModels

import android.content.Context
import android.content.Intent
import android.view.View
import com.cydevex.compass.listingsAndBuildings.activities.ListingAndBuildingMapActivity
import com.cydevex.router.models.nav.MapParcelBoundary
import com.google.android.gms.maps.model.LatLng
import unnamed.ActivityLauncher
import unnamed.BaseViewModel
import unnamed.ListingModel

abstract class BaseMapSectionViewModel : BaseViewModel() {
    abstract val latLng: LatLng?
    abstract val mapParcelBoundary: MapParcelBoundary?
    abstract val listingTitle: String
    abstract val subtitle: String?
    abstract val isEstimatedLocation: Boolean
    abstract val isStreetViewSourceOutdoor: Boolean

    val mapClickHandler = { view: View -> startListingMapActivity(view.context) }
    // 2: satellite map type
    val satelliteClickHandler = { view: View -> startListingMapActivity(view.context, mapType = 2) }
    val streetViewClickHandler = { view: View -> startListingMapActivity(view.context, streetView = true) }

    /**
     * Returns without launching when latLng is null, so a section without coordinates never opens
     * the map; mapType defaults to 1, the value the plain map handler uses.
     */
    fun startListingMapActivity(context: Context, mapType: Int = 1, streetView: Boolean = false) {
        val position = latLng ?: return
        // Only a ListingModel subclass counts as the listing flow; any other subclass opens the
        // map as a building.
        val isListingFlow = this is ListingModel
        val mapIntent = Intent(context, ListingAndBuildingMapActivity::class.java).apply {
            putExtra("lat_lng", position)
            putExtra("estimated_location", isEstimatedLocation)
            putExtra("listing_title", listingTitle)
            putExtra("map_parcel_boundary", mapParcelBoundary)
            putExtra("map_type", mapType)
            putExtra("street_view", streetView)
            putExtra("street_view_source_outdoor", isStreetViewSourceOutdoor)
            putExtra("is_listing_flow", isListingFlow)
            // With SINGLE_TOP, a repeated tap does not stack a second map screen when one is
            // already on top.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        ActivityLauncher.startActivity(context, mapIntent, null)
    }
}
