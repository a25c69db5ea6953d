/*
 * Fetches consumer not-interested listings as one item at offset 0, unfiltered, with the same
 * FavoritesSortParams(6) as the client variant but no dealId.
 */
package com.cydevex.compass.clientDashboard.data.repositories

import com.cydevex.compass.clientDashboard.data.dataSources.clientDashboard.ClientDashboardRemoteDataSource
import unnamed.FavoritesSortParams

internal suspend fun ClientDashboardRepository.consumerNotInterestedListings(
    source: ClientDashboardRemoteDataSource,
) = source.loadConsumerNotInterestedListings(
    filterSets = null,
    sortParams = FavoritesSortParams(6),
    offset = 0,
    limit = 1,
)
