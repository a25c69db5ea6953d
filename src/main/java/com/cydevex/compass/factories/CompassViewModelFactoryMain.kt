/*
 * These builders make app-wide view models. Each one draws on sessionManager and on settings or
 * broadcast services from coreLibraryFactory, and gets new API clients from dataProvider on every
 * call.
 */
package com.cydevex.compass.factories

import com.cydevex.compass.instabug.InstabugPromptRepository
import com.cydevex.compass.instabug.InstabugPromptViewModel
import com.cydevex.compass.privacy.UserPrivacyViewModel
import com.cydevex.compass.viewmodels.EmailComposeViewModel
import com.cydevex.compass.viewmodels.MainViewModel

// CompassViewModelFactory's builders for the Main view models, apart from the class so that they
// compile with those view models.

fun CompassViewModelFactory.instabugPromptViewModel(): InstabugPromptViewModel {
    // The prompt repository wraps coreLibraryFactory.settings, which mainViewModel also receives
    // directly.
    return InstabugPromptViewModel(sessionManager, InstabugPromptRepository(coreLibraryFactory.settings))
}

/**
 * Each pair in listingData is passed through unchanged.
 */
fun CompassViewModelFactory.emailComposeViewModel(
    listingData: List<Pair<String, String>>
): EmailComposeViewModel {
    // The user is captured when the view model is built.
    return EmailComposeViewModel(
        listingData = listingData,
        shareActionService = dataProvider.createShareActionClient(),
        user = sessionManager.user
    )
}

/**
 * The arguments are positional, so their order must match the constructor.
 */
fun CompassViewModelFactory.mainViewModel(): MainViewModel = MainViewModel(
    sessionManager,
    compassFactory.service.application.referringAgent,
    compassFactory.service.searchPersistenceService,
    dataProvider.createFeedsService(),
    coreLibraryFactory.apiServices.broadcastReceiver,
    coreLibraryFactory.settings,
    dataProvider.createAccountApi(),
    dataProvider.createUserApi(),
)

/**
 * compassUserPrivacyRepository is a factory member shared across calls.
 */
fun CompassViewModelFactory.userPrivacyViewModel(): UserPrivacyViewModel {
    return UserPrivacyViewModel(
        repository = compassUserPrivacyRepository, sessionManager = sessionManager
    )
}
