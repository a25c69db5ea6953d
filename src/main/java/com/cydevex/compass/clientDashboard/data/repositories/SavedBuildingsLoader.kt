/*
 * Forwards a saved-buildings request to the remote data source and returns its result, which may
 * be null, as untyped Any.
 */
package com.cydevex.compass.clientDashboard.data.repositories

import com.cydevex.compass.clientDashboard.data.dataSources.clientDashboard.ClientDashboardRemoteDataSource

internal suspend fun loadSavedBuildings(
    dataSource: ClientDashboardRemoteDataSource,
): Any? = dataSource.loadSavedBuildings()
