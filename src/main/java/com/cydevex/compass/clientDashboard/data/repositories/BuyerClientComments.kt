package com.cydevex.compass.clientDashboard.data.repositories

import com.cydevex.compass.clientDashboard.data.dataSources.clientDashboard.ClientDashboardRemoteDataSource
import unnamed.CommentsSortParams

/**
 * Loads the first three comments. The trailing unnamed null binds to the fifth parameter, so keep
 * the named arguments in declared order.
 */
suspend fun buyerClientComments(
    remoteDataSource: ClientDashboardRemoteDataSource,
    userId: String
) = remoteDataSource.loadClientComments(
    userId = userId,
    commentsOffset = 0,
    commentsLimit = 3,
    sortParams = CommentsSortParams(0),
    null,
)
