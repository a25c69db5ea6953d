/*
 * Drives a password sign-in screen. login() posts progress and sends the stored email and password
 * to the authentication service. On success, it hands the returned token to the session handler. A
 * failure at either stage posts retryTrigger, records a login error event and clears progress.
 * Only a completed session login sets loginSucceeded. The caller sets email, password and
 * authenticationSource beforehand, because they are read when login() or the tracking methods run.
 */
package com.cydevex.authentication.viewmodel

import com.cydevex.authentication.analytics.AuthenticationAnalytics.AuthenticationSource
import com.cydevex.authentication.analytics.AuthenticationAnalytics.LoginErrorReason
import com.cydevex.authentication.analytics.AuthenticationAnalytics.Properties
import com.cydevex.authentication.analytics.AuthenticationAnalytics.UserType
import com.cydevex.authentication.service.AuthenticationModel
import com.cydevex.authentication.service.CompassAuthenticationService
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cydevex.corelibrary.models.analytics.ProductAnalytics.Product
import com.cydevex.corelibrary.utils.SingleLiveEvent
import unnamed.AnalyticsHolder
import kotlinx.coroutines.Dispatchers
import unnamed.EndpointManager
import unnamed.ErrorReporterProvider
import unnamed.SessionHandler
import unnamed.formatForAnalytics

class ConsumerAuthenticationPasswordViewModel(
    private val sessionManager: SessionHandler,
    private val authenticationService: CompassAuthenticationService,
    val endpointManager: EndpointManager
) : ViewModel() {

    /**
     * retryTrigger and progress are one-shot events for the screen, while loginSucceeded keeps its
     * state, starts false and is only ever set to true here.
     */
    val retryTrigger = SingleLiveEvent<Unit>()
    val progress = SingleLiveEvent<Boolean>()
    val loginSucceeded = MutableLiveData(false)
    var email: String = ""
    var password: String = ""
    var authenticationSource = AuthenticationSource.UNKNOWN

    fun login() {
        progress.post(true)

        // Whatever email and password hold at this moment is sent, empty strings included; no
        // validation happens first.
        val model = AuthenticationModel(email, password)

        // The work runs on Dispatchers.IO, so every screen update is posted rather than set
        // directly.
        authenticationService.authenticate(model).subscribe(
            Dispatchers.IO,
            onNext = {
                trackVerificationSuccess()
                performLogin(it.result.authenticationToken)
            },
            onError = {
                retryTrigger.post(Unit)
                trackLoginError(it)
                progress.post(false)
            })
    }

    private fun performLogin(token: String?) {
        // With no token, no session call is made; the retry trigger is posted and progress cleared.
        if (token == null) {
            retryTrigger.post(Unit)
            progress.post(false)
            return
        }

        sessionManager.logIn(token).subscribe(
            Dispatchers.IO,
            onNext = {
                ErrorReporterProvider.reporter?.log("user_log_in | password login success")
                progress.post(false)
                loginSucceeded.postValue(true)
            },
            onError = {
                retryTrigger.post(Unit)
                trackLoginError(it)
                progress.post(false)
            })
    }

    fun onForgotPasswordClicked() {
        AnalyticsHolder.tracker?.track("FORGOT_PASSWORD_CLICKED".formatForAnalytics())
    }
    private fun trackLoginError(e: Throwable) {
        // A throwable with no message falls back to the incorrect email/password reason, so a bare
        // exception is reported as a credentials error.
        val reason = e.message ?: LoginErrorReason.INCORRECT_EMAIL_PASSWORD.displayName
        val properties = mapOf(
            Properties.PRODUCT.displayName to Product.IDENTITY.name.formatForAnalytics(),
            Properties.PRODUCT_PATH.displayName to authenticationSource.displayName,
            Properties.LOGIN_FLOW_TYPE.displayName to UserType.CONSUMER.displayName,
            Properties.REASON.displayName to reason
        )
        AnalyticsHolder.tracker?.track("LOGIN_ERROR".formatForAnalytics(), properties)
    }
    private fun trackVerificationSuccess() {
        // Same product, path and flow-type properties as the error event, without a reason.
        val properties = mapOf(
            Properties.PRODUCT.displayName to Product.IDENTITY.name.formatForAnalytics(),
            Properties.PRODUCT_PATH.displayName to authenticationSource.displayName,
            Properties.LOGIN_FLOW_TYPE.displayName to UserType.CONSUMER.displayName
        )
        AnalyticsHolder.tracker?.track("LOGIN_VERIFICATION_SUCCESSFUL".formatForAnalytics(), properties)
    }
    fun trackScreenLoaded() {
        // The screen-load event carries only product and path, with no login flow type.
        val properties = mapOf(
            Properties.PRODUCT.displayName to Product.IDENTITY.name.formatForAnalytics(),
            Properties.PRODUCT_PATH.displayName to authenticationSource.displayName
        )
        AnalyticsHolder.tracker?.track("LOGIN_PASSWORD_SCREEN_LOADED".formatForAnalytics(), properties)
    }
}
