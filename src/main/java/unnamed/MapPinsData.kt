package unnamed

import com.google.android.gms.maps.model.LatLng

/**
 * What the map shows for a saved search's places: each place (id and name) whose boundary is drawn,
 * and the corner points the map is fitted to.
 */
data class MapPinsData(
    val boundaries: List<Pair<Long?, String?>>,
    val latLngs: List<LatLng>
)
