package com.cydevex.compass.clientDashboard.data.repositories

import com.cydevex.compass.clientDashboard.data.dataSources.clientDashboard.ClientDashboardRemoteDataSource

/**
 * Requires a non-null messageId and fetches page 0 holding a single collection.
 */
internal suspend fun ClientDashboardRepository.clientCollectionLists(
    source: ClientDashboardRemoteDataSource,
    messageId: String,
) =
    source.loadClientCollections(
        dealId = messageId,
        offset = 0,
        limit = 1,
    )
