package com.cydevex.authentication.viewmodel

import androidx.lifecycle.ViewModel
import com.cydevex.corelibrary.services.NetworkBroadcastReceiverService
import unnamed.EndpointManager
import unnamed.SessionHandler

/** The authentication container's view model: the session, the network state and the backend it signs in to. */
class AuthenticationViewModel(
    private val sessionManager: SessionHandler,
    private val networkBroadcastReceiverService: NetworkBroadcastReceiverService,
    private val endpointManager: EndpointManager
) : ViewModel()
