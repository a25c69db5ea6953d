/*
 * Loads a single not-interested listing for a deal from offset 0, reusing the favorites sort type
 * with a different value than the favorites query.
 */
package com.cydevex.compass.clientDashboard.data.repositories

import com.cydevex.compass.clientDashboard.data.dataSources.clientDashboard.ClientDashboardRemoteDataSource
import unnamed.FavoritesSortParams

suspend fun buyerClientNotInterestedListings(
    remoteDataSource: ClientDashboardRemoteDataSource,
    dealId: String
) = remoteDataSource.loadClientNotInterestedListings(
    dealId = dealId,
    null,
    limit = 1,
    offset = 0,
    sortParams = FavoritesSortParams(6),
)
