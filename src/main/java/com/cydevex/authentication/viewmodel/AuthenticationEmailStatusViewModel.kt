package com.cydevex.authentication.viewmodel

import androidx.lifecycle.ViewModel
import com.cydevex.corelibrary.services.NetworkBroadcastReceiverService
import unnamed.EndpointManager
import unnamed.IdentityProfileService
import unnamed.SessionHandler

/** The e-mail status step of authentication: the identity profile service it checks with, the network state and the session. */
class AuthenticationEmailStatusViewModel(
    private val identityService: IdentityProfileService,
    private val networkBroadcastReceiverService: NetworkBroadcastReceiverService,
    private val userManager: SessionHandler,
    private val endpointManager: EndpointManager
) : ViewModel()
