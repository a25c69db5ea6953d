package com.cydevex.compass.clientDashboard.data.repositories

/**
 * Passes userId unchanged to getRecentlyViewedListings; the result is returned as untyped Any.
 */
internal suspend fun ClientDashboardRepository.loadRecentlyViewedListings(
    userId: String?,
): Any = getRecentlyViewedListings(userId)
