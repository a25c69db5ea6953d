package unnamed

import android.content.Context

/**
 * What a unit row (BuildingUnitView) shows: a unit or floor plan's photo, address ("#" and the unit),
 * availability, price, status and its bedroom, bathroom and size texts. A floor plan row also tells
 * how many floor plans the building has.
 */
data class BuildingUnitInfo(
    val context: Context,
    val photo: String,
    val address: String,
    val availability: String,
    val price: String,
    val status: String?,
    val bedroomCount: String,
    val bathroomCount: String,
    val size: String,
    val totalFloorPlansCount: Int = 0,
    val isFloorPlanBuilding: Boolean = false
)
