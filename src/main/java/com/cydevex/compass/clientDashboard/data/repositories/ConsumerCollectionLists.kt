/*
 * Loads only the first consumer collection, one item from offset 0, with no deal ID.
 */
package com.cydevex.compass.clientDashboard.data.repositories

import com.cydevex.compass.clientDashboard.data.dataSources.clientDashboard.ClientDashboardRemoteDataSource

suspend fun consumerCollectionLists(
    remoteDataSource: ClientDashboardRemoteDataSource
) = remoteDataSource.loadConsumerCollections(
    offset = 0,
    limit = 1
)
