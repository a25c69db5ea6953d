/*
 * Loads saved buildings from the remote data source with no paging or deal arguments.
 */
package com.cydevex.compass.clientDashboard.data.repositories

import com.cydevex.compass.clientDashboard.data.dataSources.clientDashboard.ClientDashboardRemoteDataSource

suspend fun buyerSavedBuildings(
    remoteDataSource: ClientDashboardRemoteDataSource
) = remoteDataSource.loadSavedBuildings()
