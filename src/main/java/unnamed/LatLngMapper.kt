package unnamed

import apiv3.gen.buildingtranslation.processedbuilding.ProcessedBuilding
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.google.android.gms.maps.model.LatLng

/** The map position of a building: its location's latitude and longitude, or null when either is unknown. */
object LatLngMapper {
    @JvmStatic
    fun toLatLng(building: ProcessedBuilding): LatLng? {
        val latitude = building.location?.latitude ?: return null
        val longitude = building.location?.longitude ?: return null
        return LatLng(latitude, longitude)
    }

    /** The map position of a listing: its location's latitude and longitude, or null when either is unknown. */
    @JvmStatic
    fun toLatLng(listing: ProcessedListing): LatLng? {
        val latitude = listing.location?.latitude ?: return null
        val longitude = listing.location?.longitude ?: return null
        return LatLng(latitude, longitude)
    }
}
