package com.cydevex.compass.clientDashboard.data.repositories

import com.cydevex.compass.clientDashboard.data.dataSources.clientDashboard.ClientDashboardRemoteDataSource

/**
 * Requires a non-null dealId and fetches page 0 holding a single collection.
 */
internal suspend fun ClientDashboardRepository.clientCollectionLists(
    source: ClientDashboardRemoteDataSource,
    dealId: String,
) =
    source.loadClientCollections(
        dealId = dealId,
        offset = 0,
        limit = 1,
    )
