package com.cydevex.compass.sharing.dto

/** The properties the share sheet's analytics events send (ShareSheetAnalytics). */
data class ShareSheetTrackingDto(
    val product: String,
    val businessTrackerId: String,
    val productPath: String,
    val teamId: String
) {
    /** The same properties for the sheet that changes one person's access, with that person. */
    fun toUpdateTracking(agentId: String) = UpdateBottomSheetTrackingDto(product, businessTrackerId, productPath, teamId, agentId)
}
