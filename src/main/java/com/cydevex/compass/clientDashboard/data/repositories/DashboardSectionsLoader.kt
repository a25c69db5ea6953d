package com.cydevex.compass.clientDashboard.data.repositories

import com.cydevex.corelibrary.models.Resource
import unnamed.ClientDashboardAggregation

/**
 * An empty deal id is treated like null, so only non-empty values reach the buyer aggregation.
 */
suspend fun ClientDashboardRepository.loadDashboardSections(
    dealId: String?,
    userId: String?,
): Resource<ClientDashboardAggregation> =
    // Without a deal id the consumer aggregation is loaded instead.
    if (dealId.isNullOrEmpty()) {
        getConsumerDashboardAggregation(userId)
    } else {
        getBuyerSearchingDashboardAggregation(dealId, userId)
    }
