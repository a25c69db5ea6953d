/*
 * Drives the consumer sign-up screen. submit checks the name and password fields locally, then
 * createAccount sends an AuthenticationModel to the authentication service, and login hands the
 * returned token to the session handler. The screen watches errorCode for local validation
 * failures, errorMessage for service or session failures, loadingEvent for progress, and
 * signUpSuccess, which turns true only after the session login succeeds. Each failure, and the
 * service sign-up success, sends an analytics event tagged with authenticationSource, so that
 * field should be set before submit or events report UNKNOWN.
 */
package com.cydevex.authentication.viewmodel

import com.cydevex.authentication.analytics.AuthenticationAnalytics
import com.cydevex.authentication.analytics.AuthenticationAnalytics.LoginErrorReason
import com.cydevex.authentication.analytics.AuthenticationAnalytics.Properties.LOGIN_FLOW_TYPE
import com.cydevex.authentication.analytics.AuthenticationAnalytics.Properties.PRODUCT
import com.cydevex.authentication.analytics.AuthenticationAnalytics.Properties.PRODUCT_PATH
import com.cydevex.authentication.analytics.AuthenticationAnalytics.Properties.REASON
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import apiv3.ClientResponse
import apiv3.gen.identityprofileapi.CreateRegistrationResponse
import com.cydevex.authentication.service.AuthenticationModel
import com.cydevex.authentication.service.CompassAuthenticationService
import com.cydevex.corelibrary.models.analytics.ProductAnalytics
import com.cydevex.corelibrary.services.NetworkBroadcastReceiverService
import com.cydevex.corelibrary.utils.SingleLiveEvent
import unnamed.AnalyticsHolder
import kotlinx.coroutines.Dispatchers
import unnamed.ErrorCode
import unnamed.ErrorReporterProvider
import unnamed.SessionHandler
import unnamed.formatForAnalytics

class ConsumerAuthenticationCreateAccountViewModel(
    private val sessionManager: SessionHandler,
    private val authenticationService: CompassAuthenticationService,
    private val networkBroadcastReceiverService: NetworkBroadcastReceiverService,
) : ViewModel() {

    //Live data
    val errorMessage: MutableLiveData<String> = MutableLiveData()
    /**
     * Holds only codes returned by validate; it is set directly, so submit must run on the main
     * thread.
     */
    val errorCode: MutableLiveData<Int> = MutableLiveData()
    /**
     * Set true synchronously when a request starts and cleared with post from the background
     * callbacks, so every outcome of createAccount ends loading.
     */
    val loadingEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    //Live data
    val signUpSuccess: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Plain form state the screen fills in; only validate and submit read these four fields.
     */
    var firstName: String = ""
    var lastName: String = ""
    var email: String = ""
    var password: String = ""

    /**
     * Read each time an analytics event fires, so a change applies to events sent afterwards.
     */
    var authenticationSource : AuthenticationAnalytics.AuthenticationSource = AuthenticationAnalytics.AuthenticationSource.UNKNOWN


    /**
     * Public, so a direct call skips validate; submit is the path that checks input first.
     */
    fun createAccount(request: AuthenticationModel) {
        loadingEvent.value = true

        // Overwrites whatever region the caller set, on every request.
        request.region = "nyc"

        // Callbacks run on Dispatchers.IO, which is why outcomes use postValue and post; the error
        // text falls back from localizedMessage to message to a generic string.
        authenticationService.signUp(request).subscribe(onNext = { response ->
            trackSignUpSuccessful()

            login(response)
        }, onError = { err ->
            errorMessage.postValue(err.localizedMessage ?: err.message ?: "Something went wrong.")
            trackSignUpError()
            loadingEvent.post(false)
        }, dispatcher = Dispatchers.IO)
    }

    private fun login(response: ClientResponse<CreateRegistrationResponse>) {
        // Sign-in runs only when the sign-up response carries a token; with a null token an error
        // is posted and loading is cleared instead.
        if (response.result.authenticationToken == null) {
            errorMessage.postValue("Something went wrong.")
            trackSignUpError()
            loadingEvent.post(false)
            return
        }
        // After the early return the token is non-null, so the let block always runs here.
        response.result.authenticationToken?.let { token ->
            sessionManager.logIn(token).subscribe(
                onNext = {
                    ErrorReporterProvider.reporter
                        ?.log("user_log_in | consumer sign up success")

                    loadingEvent.post(false)
                    signUpSuccess.postValue(true)
                },
                onError = { err ->
                    errorMessage.postValue(
                        err.localizedMessage ?: err.message ?: "Something went wrong.")

                    trackSignUpError()

                    loadingEvent.post(false)
                },
                dispatcher = Dispatchers.IO
            )
        }
    }

    //region Analytics
    /**
     * [LOGIN_SIGN_UP_SCREEN_LOADED]
     */
    fun trackSignUpScreenLoaded() {
        // Fired by the screen itself; nothing else in this class calls it.
        AnalyticsHolder.tracker?.track(
            "LOGIN_SIGN_UP_SCREEN_LOADED".formatForAnalytics(), mapOf(
                PRODUCT.displayName to ProductAnalytics.Product.IDENTITY.name.formatForAnalytics(),
                PRODUCT_PATH.displayName to authenticationSource.displayName,
                LOGIN_FLOW_TYPE.displayName to AuthenticationAnalytics.UserType.CONSUMER.displayName,
            )
        )


    }

    /**
     * [LOGIN_SIGN_UP_SUCCESSFUL]
     */
    private fun trackSignUpSuccessful() {
        // Sent before the session login starts, so a sign-up counts as successful even if login
        // later fails.
        AnalyticsHolder.tracker?.track(
            "LOGIN_SIGN_UP_SUCCESSFUL".formatForAnalytics(), mapOf(
                PRODUCT.displayName to ProductAnalytics.Product.IDENTITY.name.formatForAnalytics(),
                PRODUCT_PATH.displayName to authenticationSource.displayName,
                LOGIN_FLOW_TYPE.displayName to AuthenticationAnalytics.UserType.CONSUMER.displayName,
            )
        )
    }

    /**
     * [LOGIN_ERROR]
     */
    private fun trackSignUpError() {
        // The reason is always SIGN_UP_ERROR, whether validation, the service call or the session
        // login failed.
        AnalyticsHolder.tracker?.track(
            "LOGIN_ERROR".formatForAnalytics(), mapOf(
                PRODUCT.displayName to ProductAnalytics.Product.IDENTITY.name.formatForAnalytics(),
                PRODUCT_PATH.displayName to authenticationSource.displayName,
                LOGIN_FLOW_TYPE.displayName to AuthenticationAnalytics.UserType.CONSUMER.displayName,
                REASON.displayName to LoginErrorReason.SIGN_UP_ERROR.displayName,
            )
        )
    }
    //endregion


    //the validation logic
    private fun validate(): Int? {

        // isEmpty, not isBlank, so a name made only of spaces passes.
        if (firstName.isEmpty() || lastName.isEmpty()) {
            return ErrorCode.INVALID_INPUT
        }

        // Counts characters: "abcdefg" (7) is rejected, "abcdefgh" (8) passes; email is not
        // checked here.
        if (password.length < 8) {
            return ErrorCode.INVALID_INPUT
        }

        // null means valid; any non-null value is an error code for submit.
        return null
    }

    fun submit() {
        // Reset on every attempt so an earlier true does not stand for this submission.
        signUpSuccess.value = false

        //validate
        val validationError = validate()
        if (validationError != null) {
            // Validation errors go to errorCode, not errorMessage, and loadingEvent is untouched
            // because it was never set true.
            errorCode.value = validationError

            trackSignUpError()
            return
        }

        createAccount(
            AuthenticationModel(
                email = email,
                password = password,
                firstName = firstName,
                lastName = lastName,
            )
        )
    }
}
