/*
 * Fetches saved-search matches from the remote source: up to six at offset 0, with numListings
 * passed as 3.
 */
package com.cydevex.compass.clientDashboard.data.repositories

import com.cydevex.compass.clientDashboard.data.dataSources.clientDashboard.ClientDashboardRemoteDataSource

internal suspend fun ClientDashboardRepository.consumerSavedSearchMatches(
    source: ClientDashboardRemoteDataSource,
) = source.loadSavedSearchMatches(
    limit = 6,
    offset = 0,
    numListings = 3,
)
