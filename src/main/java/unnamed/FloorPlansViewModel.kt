package unnamed

import androidx.lifecycle.ViewModel
import apiv3.gen.buildingtranslation.floorplan.FloorPlan

/** A building's floor plans, grouped under their section titles. */
class FloorPlansViewModel(
    val buildingID: String,
    val floorPlansInfo: Map<String, List<FloorPlan>>
) : ViewModel()
