package com.cydevex.compass.buildings.fragments

import apiv3.gen.buildingtranslation.floorplan.FloorPlan

/** One row of a building's floor plans list: the plans of one layout; the row shows the first and their count. */
data class FloorPlanInfo(val floorPlans: List<FloorPlan>)
