package unnamed

/**
 * Picks the geohash cell size the backend clusters listings by for a map view. Closer zoom levels
 * use longer geohashes, whose cells are smaller.
 */
object GeohashMapper {
    /** Width in kilometres of a geohash cell, by geohash length 1 to 8. */
    private val cellWidthKm = doubleArrayOf(5000.0, 1250.0, 156.0, 39.1, 4.89, 1.22, 0.153, 0.0382)

    /**
     * The geohash length for a zoom level (one step longer for every three zoom levels, 1 to 8)
     * and the width of its cell in kilometres. No zoom level gives the widest cell.
     */
    fun geohash(zoom: Int?): Pair<Int, Double> {
        val length = ((zoom ?: 0) / 3).coerceIn(1, cellWidthKm.size)
        return length to cellWidthKm[length - 1]
    }

    /**
     * How many granular clusters fit in the map view when neighbouring clusters keep the camera's
     * minimum distance apart; at least one.
     */
    fun maxResults(camera: MapCamera): Int {
        val spacing = camera.minDistance.coerceAtLeast(1)
        return ((camera.width / spacing) * (camera.height / spacing)).coerceAtLeast(1)
    }
}
