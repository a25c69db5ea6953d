/*
 * Loads the first three consumer comments from offset 0 with a fixed sort setting and a null final
 * argument, without a deal ID.
 */
package com.cydevex.compass.clientDashboard.data.repositories

import com.cydevex.compass.clientDashboard.data.dataSources.clientDashboard.ClientDashboardRemoteDataSource
import unnamed.CommentsSortParams

suspend fun consumerComments(
    remoteDataSource: ClientDashboardRemoteDataSource
) = remoteDataSource.loadConsumerComments(
    offset = 0,
    limit = 3,
    commentsSortParams = CommentsSortParams(0),
    null,
)
