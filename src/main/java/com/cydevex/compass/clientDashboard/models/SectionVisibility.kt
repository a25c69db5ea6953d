package com.cydevex.compass.clientDashboard.models

/**
 * Which rows of the Home tab's "More" block show (ClientMoreView): recently viewed, not
 * interested, collections and saved buildings.
 */
data class SectionVisibility(
    val recentVisible: Boolean,
    val notInterestedVisible: Boolean,
    val collectionsVisible: Boolean,
    val savedBuildingsVisible: Boolean
)
