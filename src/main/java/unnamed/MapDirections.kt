/*
 * Builds the navigation action from the map to street view, carrying the place and a source flag.
 * build wraps both values in a private NavDirections; its action id picks the navigation action
 * and its arguments carry the values under fixed keys.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.google.android.gms.maps.model.LatLng

/** map_fragment_nav's way from the map to the street view of a place. */
object MapDirections {
    fun build(latLng: LatLng, streetViewSourceOutdoor: Boolean): NavDirections = ToStreetView(latLng, streetViewSourceOutdoor)

    private data class ToStreetView(val latLng: LatLng, val streetViewSourceOutdoor: Boolean) : NavDirections {
        override val actionId: Int get() = R.id.action_map_to_street_view
        // Each read builds a new Bundle, so a caller that edits one does not change the next.
        override val arguments: Bundle
            get() = Bundle().apply {
                putParcelable("lat_lng", latLng)
                putBoolean("street_view_source_outdoor", streetViewSourceOutdoor)
            }
    }
}
