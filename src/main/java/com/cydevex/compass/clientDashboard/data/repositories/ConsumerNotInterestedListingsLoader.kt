/*
 * Requests the first not-interested listing from the remote data source and returns the result as
 * untyped Any.
 */
package com.cydevex.compass.clientDashboard.data.repositories

import com.cydevex.compass.clientDashboard.data.dataSources.clientDashboard.ClientDashboardRemoteDataSource
import unnamed.FavoritesSortParams

/**
 * Uses FavoritesSortParams(6) for sorting and passes no filter sets, so only the sort order shapes
 * the single item fetched from offset 0.
 */
internal suspend fun loadConsumerNotInterestedListings(
    dataSource: ClientDashboardRemoteDataSource,
): Any = dataSource.loadConsumerNotInterestedListings(
    sortParams = FavoritesSortParams(6),
    offset = 0,
    limit = 1,
    filterSets = null,
)
