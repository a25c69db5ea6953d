package com.cydevex.authentication.viewmodel

import com.cydevex.authentication.analytics.AuthenticationAnalytics.AuthenticationSource
import com.cydevex.authentication.analytics.AuthenticationAnalytics.Properties
import com.cydevex.authentication.analytics.AuthenticationAnalytics.UserType
import com.cydevex.authentication.service.AuthenticationModel
import com.cydevex.corelibrary.models.analytics.ProductAnalytics.Product
import com.cydevex.corelibrary.utils.SingleLiveEvent
import unnamed.AnalyticsHolder
import unnamed.AuthenticationService
import unnamed.Dispatchers
import unnamed.EndpointManager
import unnamed.ErrorReporterProvider
import unnamed.ListItemsSource
import unnamed.ResourceRegistry
import unnamed.SessionHandler
import unnamed.localized

class ConsumerAuthenticationPasswordViewModel(
    private val sessionManager: SessionHandler,
    private val authenticationService: AuthenticationService,
    val endpointManager: EndpointManager
) : ResourceRegistry() {

    val retryTrigger = ListItemsSource<Unit>()
    val progress = SingleLiveEvent<Boolean>()
    val loginSucceeded = ListItemsSource(false)
    var email: String = ""
    var password: String = ""
    var authenticationSource = AuthenticationSource.UNKNOWN

    /**
     * Snapshots the current email and password, so both must be set before calling. Analytics run
     * on the background dispatcher's callbacks.
     */
    fun login() {
        progress.post(true)

        val model = AuthenticationModel(email, password)

        authenticationService.authenticate(model).subscribe(
            Dispatchers.background(),
            onNext = {
                // Credential verification is tracked as successful before the session is created,
                // so a later session failure can follow this event with a login error.
                trackVerificationSuccess()
                performLogin(it.token())
            },
            onError = {
                // The retry trigger is posted before progress is cleared, on both failure paths.
                retryTrigger.post(Unit)
                trackLoginError(it)
                progress.post(false)
            })
    }

    private fun performLogin(key: String?) {
        // With no token, no session call is made and none of the flags below are posted.
        if (key == null) return

        sessionManager.logIn(key).subscribe(
            Dispatchers.background(),
            onNext = {
                ErrorReporterProvider.reporter?.log("user_log_in | password login success")
                progress.post(false)
                // Success is signalled only after the session manager accepts the token, and after
                // progress has been cleared.
                loginSucceeded.setValue(true)
            },
            onError = {
                retryTrigger.post(Unit)
                trackLoginError(it)
                progress.post(false)
            })
    }

    fun onForgotPasswordClicked() {
        AnalyticsHolder.tracker?.track(localized("FORGOT_PASSWORD_CLICKED"))
    }
    private fun trackLoginError(e: Throwable) {
        // An exception without a message is reported with the localized incorrect-credentials
        // text.
        val reason = e.message ?: localized("INCORRECT_EMAIL_PASSWORD")
        val properties = mapOf(
            Properties.PRODUCT.displayName to localized(Product.IDENTITY.name),
            Properties.PRODUCT_PATH.displayName to authenticationSource.displayName,
            Properties.LOGIN_FLOW_TYPE.displayName to UserType.CONSUMER.displayName,
            Properties.REASON.displayName to reason
        )
        AnalyticsHolder.tracker?.track(localized("LOGIN_ERROR"), properties)
    }
    private fun trackVerificationSuccess() {
        val properties = mapOf(
            Properties.PRODUCT.displayName to localized(Product.IDENTITY.name),
            Properties.PRODUCT_PATH.displayName to authenticationSource.displayName,
            Properties.LOGIN_FLOW_TYPE.displayName to UserType.CONSUMER.displayName
        )
        AnalyticsHolder.tracker?.track(localized("LOGIN_VERIFICATION_SUCCESSFUL"), properties)
    }
    fun trackScreenLoaded() {
        val properties = mapOf(
            Properties.PRODUCT.displayName to localized(Product.IDENTITY.name),
            Properties.PRODUCT_PATH.displayName to authenticationSource.displayName
        )
        AnalyticsHolder.tracker?.track(localized("LOGIN_PASSWORD_SCREEN_LOADED"), properties)
    }
}
