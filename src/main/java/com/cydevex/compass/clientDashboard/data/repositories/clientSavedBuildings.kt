/*
 * Loads saved buildings straight from the remote source; unlike the other client loaders here, no
 * dealId is sent.
 */
package com.cydevex.compass.clientDashboard.data.repositories

import com.cydevex.compass.clientDashboard.data.dataSources.clientDashboard.ClientDashboardRemoteDataSource

internal suspend fun ClientDashboardRepository.clientSavedBuildings(
    source: ClientDashboardRemoteDataSource,
) = source.loadSavedBuildings()
