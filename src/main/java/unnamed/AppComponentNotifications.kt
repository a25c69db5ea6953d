package unnamed

import com.cydevex.compass.factories.notificationsTabViewModel

fun AppComponent.notificationsTabViewModel(defaultTab: Int?, shouldShowUpdateEmail: Boolean) =
    viewModelFactory().notificationsTabViewModel(defaultTab, shouldShowUpdateEmail)
