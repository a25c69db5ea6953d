package com.cydevex.compass.clientDashboard.data.repositories

/**
 * Accepts a nullable userId and forwards it unchanged to getRecentlyViewedListings.
 */
internal suspend fun ClientDashboardRepository.clientRecentlyViewedListings(
    userId: String?,
) = getRecentlyViewedListings(userId)
