/*
 * Argument-less AppComponent shortcuts, each calling the same-named extension on
 * viewModelFactory(). Their return types come from those extensions.
 */
package unnamed

import com.cydevex.compass.factories.identityProfileViewModel
import com.cydevex.compass.factories.meSettingsViewModel
import com.cydevex.compass.factories.meViewModel
import com.cydevex.compass.factories.settingsRegionSelectorViewModel
import com.cydevex.compass.factories.unsharedCollectionsListViewModel

fun AppComponent.unsharedCollectionsListViewModel() = viewModelFactory().unsharedCollectionsListViewModel()

fun AppComponent.identityProfileViewModel() = viewModelFactory().identityProfileViewModel()

/**
 * This one is internal, unlike its neighbours, so it can be called only from within this module.
 */
internal fun AppComponent.meSettingsViewModel() = viewModelFactory().meSettingsViewModel()

fun AppComponent.settingsRegionSelectorViewModel() = viewModelFactory().settingsRegionSelectorViewModel()

fun AppComponent.meViewModel() = viewModelFactory().meViewModel()
