/*
 * Drives the agent screen where an SMS login code is entered, checked and resent. verifyCode sends
 * the code along with phoneNumber. On success it passes the returned token to loginWithToken,
 * which opens a session through SessionHandler and fires verifySuccessEvent.
 * loginWithOneLoginToken opens a session from a token supplied elsewhere, and resendCode asks for
 * a new SMS code. The subscriptions are not kept or disposed here. Analytics events carry
 * authenticationSource.
 */
package com.cydevex.authentication.viewmodel

import apiv3.gen.authentication.passwordlessapi.ContactMethod
import apiv3.gen.authentication.passwordlessapi.LoginWithCodeRequest
import apiv3.gen.authentication.passwordlessapi.SendLoginCodeRequest
import com.cydevex.authentication.analytics.AuthenticationAnalytics
import com.cydevex.corelibrary.factories.ServiceRegistry
import com.cydevex.corelibrary.models.analytics.ProductAnalytics.Product
import com.cydevex.corelibrary.services.NetworkBroadcastReceiverService
import unnamed.AnalyticsHolder
import kotlinx.coroutines.Dispatchers
import unnamed.BaseViewModel
import androidx.lifecycle.MutableLiveData
import unnamed.EndpointManager
import unnamed.ErrorReporterProvider
import unnamed.RemoteFeatureFlags
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import unnamed.SessionHandler
import unnamed.formatForAnalytics

class AgentAuthenticationVerifyCodeViewModel(
    private val sessionManager: SessionHandler,
    endpointManager: EndpointManager,
    private val networkBroadcastReceiverService: NetworkBroadcastReceiverService
) : BaseViewModel(endpointManager) {

    /**
     * Sent in the request's email field by both verifyCode and resendCode, so it must be set
     * before either is called.
     */
    var phoneNumber: String = ""
    var email: String = ""
    var authenticationSource = AuthenticationAnalytics.AuthenticationSource.UNKNOWN
    /**
     * Fired only when resendCode succeeds.
     */
    val resendEvent = MutableLiveData<Unit>()
    val loading = MutableLiveData<Boolean>()
    /**
     * Posted as true after a successful session login through either loginWithToken or
     * loginWithOneLoginToken; false is never posted.
     */
    val verifySuccessEvent = MutableLiveData<Boolean>()

    /**
     * Called only from loginWithToken's success path; loginWithOneLoginToken does not log this
     * event.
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
     * The request carries the entered code, the phone number, the session id as device id and the
     * current value of the Auth0 feature flag.
     */
    fun verifyCode(code: String) {
        loading.value = true
        val request = LoginWithCodeRequest().apply {
            this.code = code
            email = this@AgentAuthenticationVerifyCodeViewModel.phoneNumber
            deviceID = sessionManager.currentSessionId
            enableAuth0Idp = RemoteFeatureFlags.isEnabled(FeatureKey.SMS_LOGIN_AUTH0_ENABLED)
        }
        // A successful response does not clear loading here; loginWithToken clears it once the
        // session call finishes. Errors that handleApiSdkError does not handle are sent to
        // analytics.
        ServiceRegistry.authenticationService.loginWithCode(request).subscribe(
            Dispatchers.Main,
            onNext = {
                loginWithToken(it.result.authenticationToken)
            },
            onError = {
                if (!handleApiSdkError(it)) {
                    logLoginError(it.message)
                }
                loading.value = false
            }
        )
    }

    fun loginWithToken(idToken: String?) {
        // Null token: no session call is made, loading is cleared, and no event fires.
        if (idToken == null) {
            loading.value = false
            return
        }

        // A session failure ends the screen through finishEvent and logs the error.
        sessionManager.logIn(idToken)
            .subscribe(Dispatchers.Main, onNext = {
                ErrorReporterProvider.reporter?.logInfo("user_log_in | verify code success")
                loading.value = false
                verifySuccessEvent.postValue(true)
                logVerificationSuccess()
            },
                onError = {
                    finishEvent.value = Unit
                    loading.value = false
                    logLoginError(it.message)
                })
    }

    /**
     * A null token finishes the screen at once and leaves loading untouched. Loading is only set
     * to true once a token is known.
     */
    fun loginWithOneLoginToken(authToken: String?) {
        if (authToken == null) {
            finishEvent.value = Unit
            return
        }
        loading.value = true
        sessionManager.logIn(authToken)
            .subscribe(Dispatchers.Main, onNext = {
                ErrorReporterProvider.reporter?.logInfo("user_log_in | onelogin verify code success")
                loading.value = false
                verifySuccessEvent.postValue(true)
            },
                onError = {
                    finishEvent.value = Unit
                    loading.value = false
                    logLoginError(it.message)
                })
    }

    /**
     * Builds the same SMS request as the options screen's sendLoginCode, but signals through
     * resendEvent instead.
     */
    fun resendCode() {
        loading.value = true
        val request = SendLoginCodeRequest().apply {
            email = this@AgentAuthenticationVerifyCodeViewModel.phoneNumber
            contactMethod = ContactMethod.SMS
            deviceID = sessionManager.currentSessionId
            enableAuth0Idp = RemoteFeatureFlags.isEnabled(FeatureKey.SMS_LOGIN_AUTH0_ENABLED)
        }
        ServiceRegistry.authenticationService.sendLoginCode(request).subscribe(
            Dispatchers.Main,
            onNext = {
                loading.value = false
                resendEvent.value = Unit

            },
            onError = {
                if (!handleApiSdkError(it)) {
                    logLoginError(it.message)
                }
                loading.value = false
            }
        )
    }

    /**
     * Reports errorText, or reason's displayName if errorText is null, as REASON;
     * VALID_EMAIL_ENTERED is always true.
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

}
