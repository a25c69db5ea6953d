package com.cydevex.compass.clientDashboard.data.repositories

import com.cydevex.compass.clientDashboard.data.dataSources.clientDashboard.ClientDashboardRemoteDataSource
import unnamed.CommentsSortParams

/**
 * Loads the first three comments. The trailing unnamed null binds positionally to the fourth
 * parameter.
 */
suspend fun consumerComments(
    remoteDataSource: ClientDashboardRemoteDataSource
) = remoteDataSource.loadConsumerComments(
    commentsOffset = 0,
    commentsLimit = 3,
    sortParams = CommentsSortParams(0),
    null,
)
