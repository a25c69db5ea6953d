package com.cydevex.authentication.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import apiv3.gen.authentication.passwordlessapi.PasswordlessStatusRequest
import apiv3.gen.authentication.passwordlessapi.PasswordlessStatusResponse
import com.cydevex.corelibrary.factories.ServiceRegistry
import com.cydevex.corelibrary.services.NetworkBroadcastReceiverService
import kotlinx.coroutines.Dispatchers
import unnamed.EndpointManager
import unnamed.IdentityProfileService
import unnamed.SessionHandler

/** The e-mail status step of authentication: the identity profile service it checks with, the network state and the session. */
class AuthenticationEmailStatusViewModel(
    private val identityService: IdentityProfileService,
    private val networkBroadcastReceiverService: NetworkBroadcastReceiverService,
    private val userManager: SessionHandler,
    private val endpointManager: EndpointManager
) : ViewModel() {

    /** The backend's answer for the last address checked: whether it may sign in with a texted code. */
    val status = MutableLiveData<PasswordlessStatusResponse?>()
    val loading = MutableLiveData(false)
    val errorMessage = MutableLiveData<String?>()

    /** Asks the backend how [email] signs in; the answer lands in [status], a failure in [errorMessage]. */
    fun checkEmail(email: String) {
        loading.value = true
        val request = PasswordlessStatusRequest(deviceID = userManager.currentSessionId, email = email)
        ServiceRegistry.authenticationService.passwordlessStatus(request).subscribe(
            Dispatchers.Main,
            onNext = {
                loading.value = false
                status.value = it.result
            },
            onError = {
                loading.value = false
                errorMessage.value = it.localizedMessage ?: "Something went wrong."
            }
        )
    }
}
