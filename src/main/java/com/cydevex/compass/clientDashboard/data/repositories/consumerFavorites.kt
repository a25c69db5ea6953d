/*
 * Fetches the first page of consumer favorites, up to six, with no filter sets and sort params
 * built from 0.
 */
package com.cydevex.compass.clientDashboard.data.repositories

import com.cydevex.compass.clientDashboard.data.dataSources.clientDashboard.ClientDashboardRemoteDataSource
import unnamed.FavoritesSortParams

internal suspend fun ClientDashboardRepository.consumerFavorites(
    source: ClientDashboardRemoteDataSource,
) = source.loadConsumerFavorites(
    filterSets = null,
    sortParams = FavoritesSortParams(0),
    offset = 0,
    limit = 6,
)
