/*
 * Runs consumer social login in two stages. loginWithSocial turns loading on and sends the
 * provider token to the backend login endpoint; the token in that response goes to
 * appLoginFromSocial, which logs into the session handler and sets loginSuccess. The three start
 * methods and registerListener only forward to AuthZeroAuthenticationService with the caller's
 * activity and callback. Every session and backend subscription is stored in subscriptions and
 * disposed in onCleared, and profile follows the session state's profile from construction onward.
 * Analytics events carry authenticationSource, read at the moment each one fires.
 */
package com.cydevex.authentication.viewmodel

import android.app.Activity
import apiv3.gen.authentication.oidcapi.LoginRequest
import apiv3.gen.authentication.oidcapi.LoginResponse
import apiv3.gen.people.models.PublicProfile
import com.cydevex.authentication.analytics.AuthenticationAnalytics
import com.cydevex.authentication.analytics.AuthenticationAnalytics.LoginAccessPath
import com.cydevex.authentication.analytics.AuthenticationAnalytics.Properties.LOGIN_ACCESS_PATH
import com.cydevex.authentication.analytics.AuthenticationAnalytics.Properties.LOGIN_FLOW_TYPE
import com.cydevex.authentication.analytics.AuthenticationAnalytics.Properties.PRODUCT
import com.cydevex.authentication.analytics.AuthenticationAnalytics.Properties.PRODUCT_PATH
import com.cydevex.authentication.analytics.AuthenticationAnalytics.Properties.REASON
import com.cydevex.corelibrary.factories.ServiceRegistry
import com.cydevex.corelibrary.models.analytics.ProductAnalytics
import com.cydevex.corelibrary.services.authentication.SocialType
import com.cydevex.corelibrary.utils.SingleLiveEvent
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import com.cydevex.authentication.service.AuthZeroAuthenticationService
import unnamed.AnalyticsHolder
import kotlinx.coroutines.Dispatchers
import unnamed.Disposable
import unnamed.ErrorReporterProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.SessionHandler
import unnamed.formatForAnalytics

class ConsumerAuthenticationOptionsViewModel(
    private val authZeroAuthenticationService: AuthZeroAuthenticationService,
    private val sessionManager: SessionHandler,
) : ViewModel() {

    val errorMessage= MutableLiveData<String>()
    /**
     * Updated only when an emitted state has a non-null profile, so a state without one leaves the
     * last profile in place.
     */
    var profile= MutableLiveData<PublicProfile>()

    /**
     * Collects the init observer and each login request so onCleared can dispose them together.
     */
    val subscriptions = mutableListOf<Disposable>()

    /**
     * Property initializers and init blocks run in declaration order, so loadingEvent and the
     * fields below are not yet set while this runs; the callback touches only profile, which is
     * declared above.
     */
    init {
        subscriptions.add(sessionManager.observeState().subscribe(onNext = { state -> state?.profile?.let { profile.value = it } }))
    }

    val loadingEvent = SingleLiveEvent<Boolean>()
    val loginSuccess: MutableLiveData<Boolean> = MutableLiveData(false)
    var authenticationSource : AuthenticationAnalytics.AuthenticationSource = AuthenticationAnalytics.AuthenticationSource.UNKNOWN

    /**
     * Disposes every stored subscription, including any request still in flight, before the
     * ViewModel goes away.
     */
    override fun onCleared() {
        subscriptions.forEach { it.dispose() }
        super.onCleared()
    }

    /**
     * Performs app login using social authentication
     */
    fun appLoginFromSocial(token: String?, socialType: SocialType) {
        // A null token posts the code "INVALID_TOKEN" instead of readable text and sends no
        // analytics event.
        if (token==null) {
            errorMessage.value = "INVALID_TOKEN"
            loadingEvent.value = false
            return
        }

        // Runs on Dispatchers.Main, so LiveData values are set directly; the error text falls back
        // only to the generic string, while the analytics reason gets err.message.
        subscriptions.add(sessionManager.login(token, socialType).subscribe(
            onNext = { _ ->
                ErrorReporterProvider.reporter
                    ?.log("user_log_in | social login success | type: ${socialType.name}")

                loadingEvent.value = false
                loginSuccess.postValue(true)
            }, onError = { err ->
                errorMessage.value = err.localizedMessage ?: "Something went wrong."

                trackLoginError(err.message)

                loadingEvent.value = false
            }, dispatcher = Dispatchers.Main
        ))
    }

    /**
     * The token goes into the request even when null; the backend decides how to answer.
     */
    private fun authenticateSocialWithCompassBackend(token: String?, socialType: SocialType) {
        val request = LoginRequest().apply {
            this.token = token
        }

        // On success the result is cast to LoginResponse and its token, possibly null, goes to
        // appLoginFromSocial, whose null check ends the flow. On error the Auth0 service is reset
        // before the error is reported and loading is cleared.
        subscriptions.add(ServiceRegistry.authenticationService.login(request).subscribe(onNext = { response ->
            trackLoginVerificationSuccess()
            val data = response.result as LoginResponse
            appLoginFromSocial(data.token, socialType)
        }, onError = { err ->
            authZeroAuthenticationService.reset()

            errorMessage.value = err.localizedMessage ?: "Something went wrong."

            trackLoginError(err.message)

            loadingEvent.value = false
        }, dispatcher = Dispatchers.Main))
    }

    /**
     * Loading is set true synchronously before the backend call; each outcome in both stages sets
     * it false again.
     */
    fun loginWithSocial(token: String?, socialType: SocialType) {
        loadingEvent.value = true
        /*
            First authenticate with the backend,
            once that is approved, log into the app
        */
        authenticateSocialWithCompassBackend(token, socialType)
    }

    /**
     * Adds the listener to the Auth0 service; this class never removes it.
     */
    fun registerListener(listener: Callback<Credentials, AuthenticationException>) {
        authZeroAuthenticationService.addListener(listener)
    }

    /**
     * Reads pendingState once; a null state or a state without a profile counts as logged out.
     */
    fun isLoggedIn(): Boolean {
        val state = sessionManager.pendingState

        return state?.profile != null
    }

    /**
     * This and the next two start methods differ only in which Auth0 option they open; results
     * arrive through the given callback, not through this ViewModel's LiveData.
     */
    fun startLoginOption(activity: Activity, callback: Callback<Credentials, AuthenticationException>) {
        authZeroAuthenticationService.startFirstOption(activity, callback)
    }

    fun startSecondLoginOption(activity: Activity, callback: Callback<Credentials, AuthenticationException>) {
        authZeroAuthenticationService.startSecondOption(activity, callback)
    }

    fun startThirdLoginOption(activity: Activity, callback: Callback<Credentials, AuthenticationException>) {
        authZeroAuthenticationService.startThirdOption(activity, callback)
    }

    //region Analytics
    /**
     * [LOGIN_CHOOSE_ACCESS_PATH_SCREEN_LOADED]
     */
    fun trackChooseAccessPathScreenLoaded() {
        // Fired by the screen itself when the options screen appears.
        AnalyticsHolder.tracker?.track(
            "LOGIN_CHOOSE_ACCESS_PATH_SCREEN_LOADED".formatForAnalytics(), mapOf(
                PRODUCT.displayName to ProductAnalytics.Product.IDENTITY.name.formatForAnalytics(),
                PRODUCT_PATH.displayName to authenticationSource.displayName,
                LOGIN_FLOW_TYPE.displayName to AuthenticationAnalytics.UserType.CONSUMER.displayName,
            )
        )
    }

    /**
     * [LOGIN_ACCESS_PATH_SELECTED]
     */
    fun trackLoginAccessPathSelected(accessPath: LoginAccessPath) {
        // Here the product-path key is passed through formatForAnalytics, unlike in the other
        // events in this class.
        AnalyticsHolder.tracker?.track(
            "LOGIN_ACCESS_PATH_SELECTED".formatForAnalytics(), mapOf(
                PRODUCT.displayName to ProductAnalytics.Product.IDENTITY.name.formatForAnalytics(),
                PRODUCT_PATH.displayName.formatForAnalytics() to authenticationSource.displayName,
                LOGIN_ACCESS_PATH.displayName to accessPath.displayName,
                LOGIN_FLOW_TYPE.displayName to AuthenticationAnalytics.UserType.CONSUMER.displayName,
            )
        )
    }

    /**
     * [LOGIN_ERROR]
     */
    fun trackLoginError(errorReason: String?) {
        // Used by both failure paths; a null reason is sent as the generic string, and the reason
        // key is formatted like the product-path key above.
        AnalyticsHolder.tracker?.track(
            "LOGIN_ERROR".formatForAnalytics(), mapOf(
                PRODUCT.displayName to ProductAnalytics.Product.IDENTITY.name.formatForAnalytics(),
                PRODUCT_PATH.displayName to authenticationSource.displayName,
                LOGIN_FLOW_TYPE.displayName to AuthenticationAnalytics.UserType.CONSUMER.displayName,
                REASON.displayName.formatForAnalytics() to (errorReason ?: "Something went wrong."),
            )
        )
    }

    /**
     * [LOGIN_VERIFICATION_SUCCESSFUL]
     */
    fun trackLoginVerificationSuccess() {
        // Sent when the backend login answers, before the session login, so it is counted even if
        // that second stage fails.
        AnalyticsHolder.tracker?.track(
            "LOGIN_VERIFICATION_SUCCESSFUL".formatForAnalytics(), mapOf(
                PRODUCT.displayName to ProductAnalytics.Product.IDENTITY.name.formatForAnalytics(),
                PRODUCT_PATH.displayName to authenticationSource.displayName,
                LOGIN_FLOW_TYPE.displayName to AuthenticationAnalytics.UserType.CONSUMER.displayName,
            )
        )
    }
    //endregion
}
