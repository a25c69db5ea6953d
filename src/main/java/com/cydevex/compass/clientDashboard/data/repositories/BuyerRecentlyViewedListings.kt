/*
 * Delegates to the repository to get recently viewed listings for a user.
 */
package com.cydevex.compass.clientDashboard.data.repositories

suspend fun buyerRecentlyViewedListings(
    repository: ClientDashboardRepository,
    userId: String
) = repository.getRecentlyViewedListings(userId = userId)
