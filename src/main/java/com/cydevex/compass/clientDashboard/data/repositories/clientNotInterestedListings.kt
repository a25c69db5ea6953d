package com.cydevex.compass.clientDashboard.data.repositories

import com.cydevex.compass.clientDashboard.data.dataSources.clientDashboard.ClientDashboardRemoteDataSource
import unnamed.FavoritesSortParams

/**
 * Requires a non-null dealId, sends searchKey as null, and asks for page 0 with size 1.
 */
internal suspend fun ClientDashboardRepository.clientNotInterestedListings(
    source: ClientDashboardRemoteDataSource,
    dealId: String,
) = source.loadClientNotInterestedListings(
    dealId = dealId,
    filterSets = null,
    sortParams = FavoritesSortParams(6),
    offset = 0,
    limit = 1,
)
