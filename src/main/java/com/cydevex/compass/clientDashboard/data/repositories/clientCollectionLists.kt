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
        messageId = messageId,
        page = 0,
        size = 1,
    )
