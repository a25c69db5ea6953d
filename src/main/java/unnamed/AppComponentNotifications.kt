/*
 * Two AppComponent shortcuts into viewModelFactory().
 */
package unnamed

import com.cydevex.compass.factories.notificationsFeedViewModel
import com.cydevex.compass.factories.notificationsTabViewModel

/**
 * defaultTab is a nullable Int forwarded without a range check, together with
 * shouldShowUpdateEmail.
 */
fun AppComponent.notificationsTabViewModel(defaultTab: Int?, shouldShowUpdateEmail: Boolean) =
    viewModelFactory().notificationsTabViewModel(defaultTab, shouldShowUpdateEmail)

fun AppComponent.notificationsFeedViewModel() = viewModelFactory().notificationsFeedViewModel()
