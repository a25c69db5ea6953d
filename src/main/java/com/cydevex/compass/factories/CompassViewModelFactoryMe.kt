package com.cydevex.compass.factories

import com.cydevex.compass.viewmodels.identity.IdentityProfileViewModel
import com.cydevex.compass.viewmodels.me.MeSavedSearchesViewModel
import com.cydevex.compass.viewmodels.me.MeSettingsViewModel
import com.cydevex.compass.viewmodels.me.MeViewModel
import com.cydevex.compass.viewmodels.me.UnsharedCollectionsListViewModel
import com.cydevex.compass.viewmodels.more.SettingsRegionSelectorViewModel
import unnamed.AuthServiceProvider

// CompassViewModelFactory's builders for the Me view models, apart from the class so that they
// compile with those view models.

fun CompassViewModelFactory.identityProfileViewModel(): IdentityProfileViewModel {
    return IdentityProfileViewModel(dataProvider.createIdentityProfileService())
}

/**
 * Both the user manager and the region service come from serviceFactory, which was
 * fetched once at construction.
 */
fun CompassViewModelFactory.settingsRegionSelectorViewModel() = SettingsRegionSelectorViewModel(
    sessionManager,
    serviceFactory.user,
    dataProvider.createUserApi(), serviceFactory.regionService
)

fun CompassViewModelFactory.unsharedCollectionsListViewModel() =
    UnsharedCollectionsListViewModel(
        repository = clientCollectionRepository
    )

fun CompassViewModelFactory.meViewModel(): MeViewModel {
    return MeViewModel(
        userManager = sessionManager,
        userService = dataProvider.createAccountApi()
    )
}

internal fun CompassViewModelFactory.meSettingsViewModel(): MeSettingsViewModel {
    return MeSettingsViewModel(
        userManager = sessionManager,
        authService = AuthServiceProvider.authService(),
    )
}

fun CompassViewModelFactory.meSavedSearchesViewModel(): MeSavedSearchesViewModel {
    return MeSavedSearchesViewModel(
        savedSearchesService = dataProvider.createSavedSearchesApiService()
    )
}
