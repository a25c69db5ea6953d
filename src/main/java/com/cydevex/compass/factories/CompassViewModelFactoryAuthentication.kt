/*
 * Builds the authentication view models for CompassViewModelFactory, each call constructing a new
 * instance from the factory's shared sessionManager plus the services that screen needs. Several
 * take authConfig as endpoint manager and the network broadcast receiver from
 * coreLibraryFactory.apiServices; the two options screens get their auth service from
 * AuthServiceProvider.
 */
package com.cydevex.compass.factories

import com.cydevex.authentication.viewmodel.AgentAuthenticationOptionsViewModel
import com.cydevex.authentication.viewmodel.AgentAuthenticationVerifyCodeViewModel
import com.cydevex.authentication.viewmodel.AuthenticationEmailStatusViewModel
import com.cydevex.authentication.viewmodel.AuthenticationViewModel
import com.cydevex.authentication.viewmodel.ConsumerAuthenticationCreateAccountViewModel
import com.cydevex.authentication.viewmodel.ConsumerAuthenticationOptionsViewModel
import com.cydevex.authentication.viewmodel.ConsumerAuthenticationPasswordViewModel
import unnamed.AuthServiceProvider

// CompassViewModelFactory's builders for the Authentication view models, apart from the class so that they
// compile with those view models.

/**
 * authConfig here is the endpoint manager cached at construction from coreLibraryFactory.endpointManager.
 */
fun CompassViewModelFactory.authenticationViewModel(): AuthenticationViewModel {
    // sessionManager is passed positionally as the first argument, the rest by name.
    return AuthenticationViewModel(
        sessionManager,
        networkBroadcastReceiverService = coreLibraryFactory.apiServices.broadcastReceiver,
        endpointManager = authConfig
    )
}

fun CompassViewModelFactory.agentAuthenticationVerifyCodeViewModel(): AgentAuthenticationVerifyCodeViewModel {
    // Named arguments, so their order here differs from authenticationViewModel without effect.
    return AgentAuthenticationVerifyCodeViewModel(
        sessionManager = sessionManager,
        endpointManager = authConfig,
        networkBroadcastReceiverService = coreLibraryFactory.apiServices.broadcastReceiver
    )
}

fun CompassViewModelFactory.consumerAuthenticationCreateAccountViewModel(): ConsumerAuthenticationCreateAccountViewModel {
    // Uses the factory's authenticationService and takes no endpoint manager.
    return ConsumerAuthenticationCreateAccountViewModel(
        sessionManager = sessionManager,
        authenticationService = authenticationService,
        networkBroadcastReceiverService = coreLibraryFactory.apiServices.broadcastReceiver
    )
}

fun CompassViewModelFactory.consumerAuthenticationPasswordViewModel(): ConsumerAuthenticationPasswordViewModel {
    // Takes coreLibraryFactory.endpointManager as read at this call, not authConfig as the other
    // builders do.
    return ConsumerAuthenticationPasswordViewModel(
        sessionManager = sessionManager,
        authenticationService = authenticationService,
        endpointManager = coreLibraryFactory.endpointManager
    )
}

fun CompassViewModelFactory.authenticationEmailStatusViewModel(): AuthenticationEmailStatusViewModel {
    // sessionManager is passed as userManager; the identity service is requested from dataProvider
    // on every call.
    return AuthenticationEmailStatusViewModel(
        identityService = dataProvider.createIdentityProfileService(),
        networkBroadcastReceiverService = coreLibraryFactory.apiServices.broadcastReceiver,
        userManager = sessionManager,
        endpointManager = authConfig
    )
}

fun CompassViewModelFactory.agentAuthenticationOptionsViewModel(): AgentAuthenticationOptionsViewModel {
    // AuthServiceProvider.authService() is called on each build and passed as
    // authZeroAuthenticationService.
    return AgentAuthenticationOptionsViewModel(
        endpointManager = authConfig,
        sessionManager = sessionManager,
        authZeroAuthenticationService = AuthServiceProvider.authService()
    )
}

fun CompassViewModelFactory.consumerAuthenticationOptionsViewModel(): ConsumerAuthenticationOptionsViewModel {
    // Arguments are positional, so reordering them changes which parameter each fills.
    return ConsumerAuthenticationOptionsViewModel(
        AuthServiceProvider.authService(),
        sessionManager
    )
}
