/*
 * Loads saved buildings from the remote source exactly as clientSavedBuildings does, with no
 * user-specific argument.
 */
package com.cydevex.compass.clientDashboard.data.repositories

import com.cydevex.compass.clientDashboard.data.dataSources.clientDashboard.ClientDashboardRemoteDataSource

internal suspend fun ClientDashboardRepository.consumerSavedBuildings(
    source: ClientDashboardRemoteDataSource,
) = source.loadSavedBuildings()
