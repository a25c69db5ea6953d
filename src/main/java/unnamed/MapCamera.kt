package unnamed

import com.google.android.gms.maps.model.LatLngBounds

/**
 * What the map shows at one moment: the visible area, the zoom level, the size of the map view in
 * pixels, and the smallest distance in pixels kept between two clusters.
 */
class MapCamera(
    val bounds: LatLngBounds,
    val zoom: Int,
    val width: Int,
    val height: Int,
    val minDistance: Int
)
