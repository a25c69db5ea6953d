/*
 * Builds the two notification settings view models, each wired to the same four services: the
 * collections query service, notifications API and saved searches API from dataProvider, and
 * serviceFactory's user service. The caller supplies the delivery channel. The list variant also
 * takes a resource type and name, and the other variant gets a saved building service as well.
 */
package com.cydevex.compass.factories

import apiv3.gen.common.application.ResourceType
import apiv3.gen.notification.notifications.DeliveryChannel
import com.cydevex.compass.viewmodels.more.NotificationsSettingsListViewModel
import com.cydevex.compass.viewmodels.more.NotificationsSettingsViewModel

// CompassViewModelFactory's builders for the NotificationSettings view models, apart from the class so that they
// compile with those view models.

fun CompassViewModelFactory.notificationsSettingsListViewModel(channel: DeliveryChannel, resourceType: ResourceType, resourceName: String?): NotificationsSettingsListViewModel {
    // resourceName may be null and is forwarded unchanged as resourceKey.
    return NotificationsSettingsListViewModel(
        collectionsQService = dataProvider.createCollectionsQueryService(),
        notificationsService = dataProvider.createNotificationsApi(),
        userService = serviceFactory.user,
        savedSearchesAPIService = dataProvider.createSavedSearchesApiService(),
        channel = channel,
        resourceType = resourceType,
        resourceKey = resourceName
    )
}

fun CompassViewModelFactory.notificationsSettingsViewModel(channel: DeliveryChannel): NotificationsSettingsViewModel {
    return NotificationsSettingsViewModel(
        collectionsQService = dataProvider.createCollectionsQueryService(),
        notificationsService = dataProvider.createNotificationsApi(),
        userService = serviceFactory.user,
        savedSearchesAPIService = dataProvider.createSavedSearchesApiService(),
        savedBuildingService = dataProvider.createSavedBuildingService(),
        channel = channel
    )
}
