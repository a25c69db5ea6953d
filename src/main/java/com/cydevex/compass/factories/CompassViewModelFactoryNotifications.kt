package com.cydevex.compass.factories

import com.cydevex.compass.viewmodels.notifications.NotificationsTabViewModel
import unnamed.NotificationsFeedViewModel

// CompassViewModelFactory's builders for the Notifications view models, apart from the class so that they
// compile with those view models.

/**
 * defaultTab may be null. The user is captured at creation.
 */
fun CompassViewModelFactory.notificationsTabViewModel(
    defaultTab: Int?,
    shouldShowUpdateEmail: Boolean,
): NotificationsTabViewModel {
    return NotificationsTabViewModel(
        category = defaultTab,
        showCategoryTag = shouldShowUpdateEmail,
        user = sessionManager.user,
        feedsService = dataProvider.createFeedsService()
    )
}

fun CompassViewModelFactory.notificationsFeedViewModel(): NotificationsFeedViewModel = NotificationsFeedViewModel()
