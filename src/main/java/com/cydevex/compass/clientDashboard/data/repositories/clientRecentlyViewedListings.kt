package com.cydevex.compass.clientDashboard.data.repositories

/**
 * Accepts a nullable messageId and forwards it unchanged to loadRecentlyViewedPills.
 */
internal suspend fun ClientDashboardRepository.clientRecentlyViewedListings(
    messageId: String?,
) = loadRecentlyViewedPills(messageId = messageId)
