/*
 * Requests the first page of consumer collections, capped at one entry by offset 0 and limit 1,
 * and returns it untyped.
 */
package com.cydevex.compass.clientDashboard.data.repositories

import com.cydevex.compass.clientDashboard.data.dataSources.clientDashboard.ClientDashboardRemoteDataSource

internal suspend fun loadConsumerCollectionLists(
    dataSource: ClientDashboardRemoteDataSource,
): Any = dataSource.loadConsumerCollections(offset = 0, limit = 1)
