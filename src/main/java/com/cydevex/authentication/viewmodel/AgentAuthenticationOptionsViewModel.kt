/*
 * Drives the agent login options screen, which offers two routes: an SMS code sent to phoneNumber,
 * or an Auth0 login. sendLoginCode requests the code and fires codeSentEvent. The Auth0 route
 * yields a token that authenticateWithCompassBackend trades for a back-end token. That token goes
 * to loginWithOneLogin, which opens a session through SessionHandler and sets signedIn. Every
 * subscription is kept in disposables and disposed in onCleared. Each analytics event carries
 * authenticationSource, so the screen should set it before any event is logged.
 */
package com.cydevex.authentication.viewmodel

import android.app.Activity
import apiv3.gen.authentication.oidcapi.LoginRequest
import apiv3.gen.authentication.passwordlessapi.ContactMethod
import apiv3.gen.authentication.passwordlessapi.SendLoginCodeRequest
import com.cydevex.authentication.analytics.AuthenticationAnalytics
import com.cydevex.corelibrary.factories.ServiceRegistry
import com.cydevex.corelibrary.models.analytics.ProductAnalytics.Product
import unnamed.AnalyticsHolder
import kotlinx.coroutines.Dispatchers
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import com.cydevex.authentication.service.AuthZeroAuthenticationService
import unnamed.BaseViewModel
import androidx.lifecycle.MutableLiveData
import unnamed.EndpointManager
import unnamed.ErrorReporterProvider
import unnamed.RemoteFeatureFlags
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import unnamed.Disposable
import unnamed.SessionHandler
import unnamed.formatForAnalytics

class AgentAuthenticationOptionsViewModel(
    private val endpointManager: EndpointManager,
    private val sessionManager: SessionHandler,
    private val authZeroAuthenticationService: AuthZeroAuthenticationService
) : BaseViewModel(endpointManager) {

    /**
     * Holds the subscriptions made by sendLoginCode, authenticateWithCompassBackend and
     * loginWithOneLogin. Entries are only added, never removed, so the list grows by one per call
     * until onCleared.
     */
    private val disposables: MutableList<Disposable> = mutableListOf()
    /**
     * Read when sendLoginCode builds its request, so it must be set before that call.
     */
    var phoneNumber: String = ""
    var email: String = ""
    var phoneLastFour: String = ""
    /**
     * Sent as PRODUCT_PATH on every analytics event this class logs; events logged before it is
     * set report UNKNOWN.
     */
    var authenticationSource = AuthenticationAnalytics.AuthenticationSource.UNKNOWN
    /**
     * True while a code request or login is in flight; each success or failure path sets it back
     * to false.
     */
    val loading = MutableLiveData<Boolean>()
    val codeSentEvent = MutableLiveData<Unit>()
    /**
     * Starts as false and is only ever set to true, after SessionHandler.logIn succeeds.
     */
    val signedIn = MutableLiveData(false)
    /**
     * Only the failure path of authenticateWithCompassBackend sets this, using the error's
     * localized message.
     */
    val errorMessage = MutableLiveData<String>()

    /**
     * Built on every read from the current endpointManager.baseUrl with "/help" appended, so it
     * follows endpoint changes.
     */
    val helpUrl
        get() = "${endpointManager.baseUrl}/help"

    /**
     * Disposes every stored subscription so that no callback touches LiveData after the ViewModel
     * is gone.
     */
    override fun onCleared() = disposables.forEach { it.dispose() }

    /**
     * Hands the listener straight to the Auth0 service; the same callback type is passed
     * separately to launchAuthZeroLogin.
     */
    fun setAuthListener(authListener: Callback<Credentials, AuthenticationException>) = authZeroAuthenticationService.setListener(authListener)

    /**
     * Requests an SMS login code. The phone number travels in the request's email field, and the
     * current session id is sent as the device id.
     */
    fun sendLoginCode() {
        loading.value = true
        val request = SendLoginCodeRequest().apply {
            email = phoneNumber
            contactMethod = ContactMethod.SMS
            deviceID = sessionManager.currentSessionId
            // The feature flag is read on every call, so a change to the remote flag takes effect
            // on the next send.
            enableAuth0Idp = RemoteFeatureFlags.isEnabled(FeatureKey.SMS_LOGIN_AUTH0_ENABLED)
        }
        // Results are delivered on Dispatchers.Main because the callbacks set LiveData.value,
        // which LiveData only accepts on the main thread.
        disposables += ServiceRegistry.authenticationService.sendLoginCode(request)
            .subscribe(
                Dispatchers.Main,
                onNext = {
                    loading.value = false
                    codeSentEvent.value = Unit
                },
                onError = {
                    // Errors that handleApiSdkError does not handle reach analytics.
                    // Loading is cleared either way.
                    if (!handleApiSdkError(it)) {
                        logLoginError(it.message)
                    }
                    loading.value = false
                }
            )
    }

    /**
     * Authenticate the user with the back-end.
     */
    fun authenticateWithCompassBackend(authToken: String?) {
        // This method does not set loading to true; it only clears it on failure.
        val request = LoginRequest().apply { token = authToken }
        // On success, control passes to loginWithOneLogin with the token from the back end. On
        // failure, the pending Auth0 flow is cancelled and the error is shown and logged.
        disposables += ServiceRegistry.authenticationService.login(request).subscribe(
            Dispatchers.Main,
            onNext = {
                loginWithOneLogin(it.result.token)
            },
            onError = { er ->
                authZeroAuthenticationService.cancel()
                errorMessage.value = er.localizedMessage
                logLoginError(er.message)
                loading.value = false
            }
        )
    }

    /**
     * Starts a session from a back-end token. Success is signalled through signedIn. A null
     * token or a failed login ends the screen through finishEvent.
     */
    fun loginWithOneLogin(authenticationToken: String?) {
        // A missing token ends the screen through finishEvent instead of trying to open a session,
        // and the case is reported.
        if (authenticationToken == null) {
            finishEvent.value = Unit
            loading.value = false
            ErrorReporterProvider.reporter?.logError(
                message = "loginWithOneLogin() failed - authenticationToken is null"
            )
            return
        }
        // On success, signedIn is posted and a verification success event is logged; loading is
        // left as it was. On failure, the screen finishes.
        disposables += sessionManager.logIn(authenticationToken)
            .subscribe(Dispatchers.Main, onNext = {
                ErrorReporterProvider.reporter?.logInfo("user_log_in | onelogin success")
                signedIn.postValue(true)
                logVerificationSuccess()
            },
                onError = {
                    ErrorReporterProvider.reporter?.logError(
                        message = "loginWithOneLogin() failed - Error in sessionManager.login()",
                        throwable = it
                    )
                    finishEvent.value = Unit
                    loading.value = false
                    logLoginError(it.message)
                })
    }

    fun launchAuthZeroLogin(
        activity: Activity,
        callback: Callback<Credentials, AuthenticationException>,
        email: String
    ) {
        // The email argument is the one passed in and shadows the email property, which this call
        // does not read.
        authZeroAuthenticationService.login(activity, callback, email)
    }

    /**
     * Logs the login route the user picked, tagged with the identity product, authenticationSource
     * and the agent flow type.
     */
    fun logAccessPathSelected(accessPath: AuthenticationAnalytics.LoginAccessPath) {
        AnalyticsHolder.tracker?.track(
            eventName = "LOGIN_ACCESS_PATH_SELECTED".formatForAnalytics(),
            properties = mapOf(
                AuthenticationAnalytics.Properties.PRODUCT.displayName to Product.IDENTITY.name.formatForAnalytics(),
                AuthenticationAnalytics.Properties.PRODUCT_PATH.displayName to authenticationSource.displayName,
                AuthenticationAnalytics.Properties.LOGIN_ACCESS_PATH.displayName to accessPath.displayName,
                AuthenticationAnalytics.Properties.LOGIN_FLOW_TYPE.displayName to AuthenticationAnalytics.UserType.AGENT.displayName
            )
        )
    }

    /**
     * REASON is errorText when that is non-null, otherwise reason's displayName, otherwise null.
     * For example, logLoginError("timeout", someReason) reports "timeout". VALID_EMAIL_ENTERED is
     * always reported as true.
     */
    fun logLoginError(
        errorText: String? = null,
        reason: AuthenticationAnalytics.LoginErrorReason? = null
    ) {
        AnalyticsHolder.tracker?.track(
            eventName = "LOGIN_ERROR".formatForAnalytics(),
            properties = mapOf(
                AuthenticationAnalytics.Properties.PRODUCT.displayName to Product.IDENTITY.name.formatForAnalytics(),
                AuthenticationAnalytics.Properties.PRODUCT_PATH.displayName to authenticationSource.displayName,
                AuthenticationAnalytics.Properties.LOGIN_FLOW_TYPE.displayName to AuthenticationAnalytics.UserType.AGENT.displayName,
                AuthenticationAnalytics.Properties.REASON.displayName to (errorText
                    ?: reason?.displayName),
                "VALID_EMAIL_ENTERED".formatForAnalytics() to true
            )
        )
    }

    /**
     * Called only from loginWithOneLogin once the session is open.
     */
    fun logVerificationSuccess() {
        AnalyticsHolder.tracker?.track(
            eventName = "LOGIN_VERIFICATION_SUCCESSFUL".formatForAnalytics(),
            properties = mapOf(
                AuthenticationAnalytics.Properties.PRODUCT.displayName to Product.IDENTITY.name.formatForAnalytics(),
                AuthenticationAnalytics.Properties.PRODUCT_PATH.displayName to authenticationSource.displayName,
                AuthenticationAnalytics.Properties.LOGIN_FLOW_TYPE.displayName to AuthenticationAnalytics.UserType.AGENT.displayName
            )
        )
    }

    /**
     * Carries the same product, path and flow-type properties as the other events, but no access
     * path.
     */
    fun logAccessPathScreenLoaded() {
        AnalyticsHolder.tracker?.track(
            eventName = "LOGIN_CHOOSE_ACCESS_PATH_SCREEN_LOADED".formatForAnalytics(),
            properties = mapOf(
                AuthenticationAnalytics.Properties.PRODUCT.displayName to Product.IDENTITY.name.formatForAnalytics(),
                AuthenticationAnalytics.Properties.PRODUCT_PATH.displayName to authenticationSource.displayName,
                AuthenticationAnalytics.Properties.LOGIN_FLOW_TYPE.displayName to AuthenticationAnalytics.UserType.AGENT.displayName
            )
        )
    }
}
