package com.cydevex.compass.clientDashboard.data.repositories

/**
 * Forwards userId unchanged, null included, to getRecentlyViewedListings, as
 * clientRecentlyViewedListings does.
 */
internal suspend fun ClientDashboardRepository.consumerRecentlyViewedListings(
    userId: String?,
) = getRecentlyViewedListings(userId)
