package unnamed

import apiv3.gen.common.utils.GeoBoundingBox
import apiv3.gen.common.utils.GeoLocation

/** Helpers for the back-end's bounding boxes (north-east and south-west points). */
object GeoBoundingBoxUtils {

    /**
     * The four corners of the box (north-east, north-west, south-west, south-east); none when
     * either point is missing.
     */
    fun corners(box: GeoBoundingBox): List<GeoLocation> {
        val ne = box.nePoint ?: return emptyList()
        val sw = box.swPoint ?: return emptyList()
        return listOf(
            ne,
            GeoLocation(latitude = ne.latitude, longitude = sw.longitude),
            sw,
            GeoLocation(latitude = sw.latitude, longitude = ne.longitude)
        )
    }
}
