/*
 * Loads the first three client comments for a deal from offset 0, passing a fixed sort setting and
 * null to the remote source.
 */
package com.cydevex.compass.clientDashboard.data.repositories

import com.cydevex.compass.clientDashboard.data.dataSources.clientDashboard.ClientDashboardRemoteDataSource
import unnamed.CommentsSortParams

suspend fun buyerClientComments(
    remoteDataSource: ClientDashboardRemoteDataSource,
    dealId: String
) = remoteDataSource.loadClientComments(
    dealId = dealId,
    offset = 0,
    limit = 3,
    commentsSortParams = CommentsSortParams(0),
    null,
)
