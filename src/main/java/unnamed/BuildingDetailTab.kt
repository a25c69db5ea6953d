package unnamed

import java.io.Serializable

/** The tab a building detail screen opens on. Serializable so a value can be stored in a Bundle. */
enum class BuildingDetailTab : Serializable {
    OVERVIEW, UNITS, FLOOR_PLANS, MEDIA
}
