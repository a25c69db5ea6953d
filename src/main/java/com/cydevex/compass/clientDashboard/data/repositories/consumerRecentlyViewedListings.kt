package com.cydevex.compass.clientDashboard.data.repositories

/**
 * Forwards messageId unchanged, null included, to loadRecentlyViewedPills, as
 * clientRecentlyViewedListings does.
 */
internal suspend fun ClientDashboardRepository.consumerRecentlyViewedListings(
    messageId: String?,
) = loadRecentlyViewedPills(messageId = messageId)
