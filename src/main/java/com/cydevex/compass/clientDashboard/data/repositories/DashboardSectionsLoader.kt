package com.cydevex.compass.clientDashboard.data.repositories

import com.cydevex.corelibrary.models.Resource
import unnamed.ClientDashboardAggregation

/**
 * An empty client id is treated like null, so only non-empty values reach the buyer aggregation.
 */
suspend fun ClientDashboardRepository.loadDashboardSections(
    clientId: String?,
    userId: String?,
): Resource<ClientDashboardAggregation> =
    // Without a client id the consumer aggregation is loaded instead.
    if (clientId.isNullOrEmpty()) {
        getConsumerDashboardAggregation(userId)
    } else {
        getBuyerSearchingDashboardAggregation(clientId, userId)
    }
