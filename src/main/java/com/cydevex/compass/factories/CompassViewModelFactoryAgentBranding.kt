package com.cydevex.compass.factories

import com.cydevex.compass.agentbranding.viewmodel.MyAgentBrandingViewModel
import com.cydevex.compass.agentbranding.viewmodel.OverwriteAgentBrandingViewModel
import com.cydevex.compass.agentbranding.viewmodel.PendingConnectionViewModel
import com.cydevex.corelibrary.basevm.AgentBrandingAndClientConnectionViewModel

// CompassViewModelFactory's builders for the AgentBranding view models, apart from the class so that they
// compile with those view models.

/**
 * Returned from sharedComponents, not constructed by this factory.
 */
fun CompassViewModelFactory.agentBrandingAndClientConnectionViewModel(): AgentBrandingAndClientConnectionViewModel =
    compassFactory.sharedComponents().agentBrandingAndClientConnectionViewModel()

/**
 * The overwrite variant below takes the same services. agentId may be null in both.
 */
fun CompassViewModelFactory.agentBrandingWithAgentId(agentId: String?): MyAgentBrandingViewModel {
    return MyAgentBrandingViewModel(
        agentId = agentId,
        authenticationService = coreLibraryFactory.dataProvider().peopleService(),
        appStateObserver = coreLibraryFactory.appStateObserver(),
        authService = dataProvider.userService(),
        authenticatedUser = sessionManager
    )
}

fun CompassViewModelFactory.pendingConnectionsViewModel(): PendingConnectionViewModel {
    return PendingConnectionViewModel(
        authenticatedUser = sessionManager,
        authService = dataProvider.userService()
    )
}

fun CompassViewModelFactory.overwriteAgentBrandingViewModel(agentId: String?): OverwriteAgentBrandingViewModel {
    return OverwriteAgentBrandingViewModel(
        agentId = agentId,
        authenticationService = coreLibraryFactory.dataProvider().peopleService(),
        appStateObserver = coreLibraryFactory.appStateObserver(),
        authService = dataProvider.userService(),
        authenticatedUser = sessionManager
    )
}
