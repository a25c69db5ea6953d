/*
 * Loads saved search matches from offset 0 with limit six and numListings three; no deal ID is
 * passed.
 */
package com.cydevex.compass.clientDashboard.data.repositories

import com.cydevex.compass.clientDashboard.data.dataSources.clientDashboard.ClientDashboardRemoteDataSource

suspend fun buyerSavedSearchMatches(
    remoteDataSource: ClientDashboardRemoteDataSource
) = remoteDataSource.loadSavedSearchMatches(
    limit = 6,
    offset = 0,
    numListings = 3,
)
