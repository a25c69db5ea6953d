package com.cydevex.compass.clientDashboard.data.repositories

import com.cydevex.corelibrary.models.Resource

/**
 * An empty user type is treated like null, so only non-empty values reach the buyer aggregation.
 */
suspend fun ClientDashboardRepository.loadDashboardSections(
    userType: String?,
    search: String,
): Resource<*> =
    // Without a user type the consumer aggregation is loaded instead.
    if (userType.isNullOrEmpty()) {
        loadConsumerDashboardAggregation(search)
    } else {
        loadBuyerSearchingAggregation(userType, search)
    }
