package com.cydevex.compass.businessTracker.models

import java.io.Serializable

/** The argument of the deal screen's add sheet: the deal the picked item is added to. */
data class DealViewAddBottomSheetNavData(val dealId: String) : Serializable
