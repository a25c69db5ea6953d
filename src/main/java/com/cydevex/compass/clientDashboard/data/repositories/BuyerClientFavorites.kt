/*
 * Loads up to six favorites for a deal from offset 0 with a fixed sort setting, returning whatever
 * the remote call yields.
 */
package com.cydevex.compass.clientDashboard.data.repositories

import com.cydevex.compass.clientDashboard.data.dataSources.clientDashboard.ClientDashboardRemoteDataSource
import unnamed.FavoritesSortParams

suspend fun buyerClientFavorites(
    remoteDataSource: ClientDashboardRemoteDataSource,
    dealId: String
) = remoteDataSource.loadClientFavorites(
    dealId = dealId,
    null,
    limit = 6,
    offset = 0,
    sortParams = FavoritesSortParams(0),
)
