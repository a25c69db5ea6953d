/*
 * Fetches only the first collection for a deal, a single item from offset 0, through the remote
 * data source.
 */
package com.cydevex.compass.clientDashboard.data.repositories

import com.cydevex.compass.clientDashboard.data.dataSources.clientDashboard.ClientDashboardRemoteDataSource

suspend fun buyerClientCollectionLists(
    remoteDataSource: ClientDashboardRemoteDataSource,
    dealId: String
) = remoteDataSource.loadClientCollections(
    dealId = dealId,
    offset = 0,
    limit = 1
)
