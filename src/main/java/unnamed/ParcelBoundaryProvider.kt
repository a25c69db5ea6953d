package unnamed

import com.cydevex.router.models.nav.MapParcelBoundary

/** The colours a parcel's outline and area are drawn in on a map, when the caller has none of its own. */
object ParcelBoundaryProvider {
    val defaultBoundary = MapParcelBoundary(strokeColor = 0xFF0064E5.toInt(), fillColor = 0x330064E5)
}
