package unnamed

import apiv3.gen.listingtranslation.processedlisting.Location
import com.cydevex.compass.listingsAndBuildings.viewModels.BaseMapSectionViewModel
import com.cydevex.router.models.nav.MapParcelBoundary
import com.google.android.gms.maps.model.LatLng

/**
 * The map section of a listing's page: the listing's location, under its address. A location
 * known only by its fallback coordinates is an estimated one.
 */
class ListingModel(location: Location?, override val listingTitle: String) : BaseMapSectionViewModel() {
    override val isEstimatedLocation: Boolean = location?.latitude == null && location?.latitudeFallBack != null
    override val latLng: LatLng? = location?.let {
        val latitude = it.latitude ?: it.latitudeFallBack
        val longitude = it.longitude ?: it.longitudeFallBack
        if (latitude != null && longitude != null) LatLng(latitude, longitude) else null
    }
    override val mapParcelBoundary: MapParcelBoundary = ParcelBoundaryProvider.defaultBoundary
    override val subtitle: String? = null
    override val isStreetViewSourceOutdoor: Boolean = true
}
