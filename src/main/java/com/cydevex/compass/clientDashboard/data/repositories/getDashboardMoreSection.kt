/*
 * Routes the more-section load by messageId: null or empty goes to the consumer loader, otherwise
 * client.
 */
package com.cydevex.compass.clientDashboard.data.repositories

internal suspend fun ClientDashboardRepository.getDashboardMoreSection(
    messageId: String?,
    type: String,
) = when {
    messageId.isNullOrEmpty() -> loadDashboardMoreSectionAsConsumer(type = type)
    else -> loadDashboardMoreSectionAsClient(messageId = messageId, type = type)
}
