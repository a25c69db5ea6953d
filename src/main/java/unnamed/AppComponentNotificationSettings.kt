/*
 * AppComponent shortcuts that forward a delivery channel to viewModelFactory(); the list screen
 * also gets a resource type and a name.
 */
package unnamed

import apiv3.gen.common.application.ResourceType
import apiv3.gen.notification.notifications.DeliveryChannel
import com.cydevex.compass.factories.notificationsSettingsListViewModel
import com.cydevex.compass.factories.notificationsSettingsViewModel

fun AppComponent.notificationsSettingsViewModel(channel: DeliveryChannel) =
    viewModelFactory().notificationsSettingsViewModel(channel)

/**
 * resourceName may be null, while channel and resourceType are required.
 */
fun AppComponent.notificationsSettingsListViewModel(channel: DeliveryChannel, resourceType: ResourceType, resourceName: String?) =
    viewModelFactory().notificationsSettingsListViewModel(channel, resourceType, resourceName)
