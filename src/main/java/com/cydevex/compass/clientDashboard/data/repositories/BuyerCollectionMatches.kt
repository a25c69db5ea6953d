/*
 * Asks the remote data source for at most six collection matches for a deal, with no offset
 * argument given.
 */
package com.cydevex.compass.clientDashboard.data.repositories

import com.cydevex.compass.clientDashboard.data.dataSources.clientDashboard.ClientDashboardRemoteDataSource

suspend fun buyerCollectionMatches(
    remoteDataSource: ClientDashboardRemoteDataSource,
    dealId: String
) = remoteDataSource.loadCollectionMatchesAsClient(
    dealId = dealId,
    limit = 6
)
