package com.cydevex.compass.clientDashboard.data.repositories

/**
 * Passes search unchanged to loadRecentlyViewedPills; the result is returned as untyped Any.
 */
internal suspend fun ClientDashboardRepository.loadRecentlyViewedListings(
    search: String,
): Any = loadRecentlyViewedPills(search)
