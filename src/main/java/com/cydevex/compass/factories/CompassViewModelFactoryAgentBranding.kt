/*
 * Builds the agent-branding view models for the factory. Three builders create a new view model on
 * each call, wiring in the factory's data-provider APIs, settings and session manager. The fourth
 * hands back a shared instance instead. The builders keep no state of their own and can be called
 * in any order.
 */
package com.cydevex.compass.factories

import com.cydevex.compass.agentbranding.viewmodel.MyAgentBrandingViewModel
import com.cydevex.compass.agentbranding.viewmodel.OverwriteAgentBrandingViewModel
import com.cydevex.compass.agentbranding.viewmodel.PendingConnectionViewModel
import com.cydevex.corelibrary.basevm.AgentBrandingAndClientConnectionViewModel

// CompassViewModelFactory's builders for the AgentBranding view models, apart from the class so that they
// compile with those view models.

/**
 * Returned from the compass service factory, not constructed by this factory.
 */
fun CompassViewModelFactory.agentBrandingAndClientConnectionViewModel(): AgentBrandingAndClientConnectionViewModel =
    compassFactory.service.agentBrandingClientConnectionsSharedViewModel

/**
 * Builds a new view model on each call. agentId is passed through as given, null included.
 */
fun CompassViewModelFactory.agentBrandingWithAgentId(agentId: String?): MyAgentBrandingViewModel {
    return MyAgentBrandingViewModel(
        agentId = agentId,
        peopleService = dataProvider.createUserApi(),
        settings = coreLibraryFactory.settings,
        acsService = dataProvider.createAccountApi(),
        sessionManager = sessionManager
    )
}

/**
 * This screen needs only the session manager and the account API.
 */
fun CompassViewModelFactory.pendingConnectionsViewModel(): PendingConnectionViewModel {
    return PendingConnectionViewModel(
        sessionManager = sessionManager,
        acsService = dataProvider.createAccountApi()
    )
}

/**
 * Takes the same dependencies as agentBrandingWithAgentId, so a change to one builder's wiring
 * likely applies to the other.
 */
fun CompassViewModelFactory.overwriteAgentBrandingViewModel(agentId: String?): OverwriteAgentBrandingViewModel {
    return OverwriteAgentBrandingViewModel(
        agentId = agentId,
        peopleService = dataProvider.createUserApi(),
        settings = coreLibraryFactory.settings,
        acsService = dataProvider.createAccountApi(),
        sessionManager = sessionManager
    )
}
