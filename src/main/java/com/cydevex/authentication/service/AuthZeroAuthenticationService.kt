/*
 * Runs sign-in through an Auth0 tenant with several providers and keeps the resulting credentials
 * on the device. Google, Apple and the e-mail-hinted sign-in open WebAuthProvider in a Custom Tab.
 * Facebook sign-in goes through the Facebook SDK and FacebookAuthenticationService, and their
 * token and profile are then exchanged for Auth0 credentials with the native social token grant.
 * startFirstOption, startSecondOption, startThirdOption and login wrap the caller's callback with
 * notifying, so registered listeners hear each outcome after the caller. Credentials live in a
 * CredentialsManager over SharedPreferences: exchangeToken saves them, reset and cancel clear
 * them, and hasValidSession reads them back.
 */
package com.cydevex.authentication.service

import android.app.Activity
import android.content.Context
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.authentication.storage.Storage
import com.auth0.android.callback.Callback
import com.auth0.android.provider.CustomTabsOptions
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import com.cydevex.authentication.service.exceptions.AuthenticationException
import com.auth0.android.authentication.AuthenticationException as Auth0AuthenticationException
import com.cydevex.corelibrary.services.authentication.SocialType
import androidx.activity.result.ActivityResultRegistryOwner
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import unnamed.ErrorObservable
import unnamed.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import stubs.auth0.Auth0TenantStandIn
import snail.Observable

/**
 * The internal constructor keeps construction inside this module; the Facebook service is passed
 * in so that Facebook sign-in, logout and session checks all use the same instance.
 */
class AuthZeroAuthenticationService internal constructor(
    context: Context,
    authZeroDomain: String,
    private val facebookAuthenticationService: FacebookAuthenticationService
) {

    // The tenant is the stand-in in stubs/auth0 (README, stand-ins).
    private val auth0Account: Auth0 = Auth0(context.getString(R.string.auth_zero_client_id), authZeroDomain)
        .apply { networkingClient = Auth0TenantStandIn }
    /**
     * Used for the Facebook token exchange, and by the credentials manager when it renews expired
     * credentials.
     */
    private val authenticationApi: AuthenticationAPIClient = AuthenticationAPIClient(auth0Account)
    /**
     * Credentials persist in the app's SharedPreferences, so they outlive the process;
     * hasStoredCredentials reads the same kind of storage through a separate manager.
     */
    private val storage: Storage = SharedPreferencesStorage(context)
    private val credentialsManager: CredentialsManager = CredentialsManager(authenticationApi, storage)
    /**
     * Shared by every browser sign-in here: a white toolbar and no page title.
     */
    private val browserOptions: CustomTabsOptions = CustomTabsOptions.newBuilder()
        .withToolbarColor(android.R.color.white)
        .showTitle(false)
        .build()

    private val userProfileKey = "user_profile"
    /**
     * Token type sent with the Facebook token in exchangeToken.
     */
    private val facebookTokenType = "http://auth0.com/oauth/token-type/facebook-info-session-access-token"
    /**
     * offline_access asks for a refresh token, which the credentials manager needs to renew
     * credentials once they expire.
     */
    private val scope = "openid email profile offline_access"
    private val googleConnection = "google-oauth2"
    private val appleConnection = "apple"
    /**
     * Sent as the audience on each browser sign-in; exchangeToken sends only the scope and no
     * audience.
     */
    private val audience = "compass"

    /** Told of the end of every provider sign-in this service runs, next to the caller's callback. */
    private val listeners = mutableListOf<Callback<Credentials, Auth0AuthenticationException>>()

    /** Receives the result of the Facebook sign-in started by startThirdOption. */
    private val facebookCallbacks: CallbackManager = CallbackManager.Factory.create()

    fun addListener(listener: Callback<Credentials, Auth0AuthenticationException>) {
        // Listeners accumulate, so a listener added twice is told twice.
        listeners += listener
    }

    /** Makes [listener] the only one told. */
    fun setListener(listener: Callback<Credentials, Auth0AuthenticationException>) {
        // Clearing before adding leaves exactly one listener, whatever was registered before.
        listeners.clear()
        listeners += listener
    }

    /** The callback, and then the listeners, hear the outcome of one sign-in. */
    private fun notifying(callback: Callback<Credentials, Auth0AuthenticationException>) =
        object : Callback<Credentials, Auth0AuthenticationException> {
            override fun onSuccess(result: Credentials) {
                callback.onSuccess(result)
                // Iterates over a copy, so a listener that adds or replaces listeners while being
                // told cannot break the loop; listeners added that way hear only later sign-ins.
                listeners.toList().forEach { it.onSuccess(result) }
            }

            override fun onFailure(error: Auth0AuthenticationException) {
                callback.onFailure(error)
                listeners.toList().forEach { it.onFailure(error) }
            }
        }

    // Starts the Google login flow in the browser.
    fun startFirstOption(activity: Activity, callback: Callback<Credentials, Auth0AuthenticationException>) {
        // prompt=login asks the provider to show its login screen again instead of reusing a
        // browser session; the token issuer comes from app resources.
        WebAuthProvider.login(auth0Account)
            .withConnection(googleConnection)
            .withParameters(
                mapOf(
                    "prompt" to "login",
                    "__token_issuer" to activity.getString(R.string.auth_zero_token_issuer)
                )
            )
            .withScope(scope)
            .withAudience(audience)
            .withCustomTabsOptions(browserOptions)
            .start(activity, notifying(callback))
    }

    // Starts the Apple login flow in the browser.
    fun startSecondOption(activity: Activity, callback: Callback<Credentials, Auth0AuthenticationException>) {
        // Differs from startFirstOption only in the connection, so a change to the parameters
        // belongs in both methods.
        WebAuthProvider.login(auth0Account)
            .withConnection(appleConnection)
            .withParameters(
                mapOf(
                    "prompt" to "login",
                    "__token_issuer" to activity.getString(R.string.auth_zero_token_issuer)
                )
            )
            .withScope(scope)
            .withAudience(audience)
            .withCustomTabsOptions(browserOptions)
            .start(activity, notifying(callback))
    }

    // Starts the Facebook login; the Facebook session is then exchanged for Auth0 credentials.
    fun startThirdOption(activity: Activity, callback: Callback<Credentials, Auth0AuthenticationException>) {
        // Wrapped once, so the success, cancel and error paths below all reach the same caller and
        // listeners.
        val outcome = notifying(callback)
        val loginManager = LoginManager.getInstance()
        loginManager.registerCallback(facebookCallbacks, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // Two steps: FacebookAuthenticationService yields the attenuated token and profile
                // JSON, then exchangeToken turns them into Auth0 credentials and saves them; an
                // error in either step is converted with asAuth0Error.
                facebookAuthenticationService.login(result.accessToken).subscribe(
                    onNext = { artifacts: Pair<String, String> ->
                        exchangeToken(artifacts.first, artifacts.second).subscribe(
                            onNext = { credentials: Credentials -> outcome.onSuccess(credentials) },
                            onError = { error: Throwable -> outcome.onFailure(asAuth0Error(error)) })
                    },
                    onError = { error: Throwable -> outcome.onFailure(asAuth0Error(error)) })
            }

            override fun onCancel() {
                // Cancellation arrives as a failure with the code a0.authentication_canceled, so
                // callers can tell it apart from other errors.
                outcome.onFailure(Auth0AuthenticationException("a0.authentication_canceled", "The Facebook sign-in was cancelled"))
            }

            override fun onError(error: FacebookException) {
                outcome.onFailure(asAuth0Error(error))
            }
        })
        // The activity must also be an ActivityResultRegistryOwner, or the cast throws
        // ClassCastException; only the public_profile and email permissions are requested.
        loginManager.logIn(activity as ActivityResultRegistryOwner, facebookCallbacks, listOf("public_profile", "email"))
    }

    // Starts the agents' OneLogin sign-in in the browser, for the given e-mail address.
    fun login(activity: Activity, callback: Callback<Credentials, Auth0AuthenticationException>, email: String) {
        // No connection is set, so the tenant's login page picks one; login_hint passes the given
        // address along to that page.
        WebAuthProvider.login(auth0Account)
            .withParameters(
                mapOf(
                    "prompt" to "login",
                    "login_hint" to email,
                    "__token_issuer" to activity.getString(R.string.auth_zero_token_issuer)
                )
            )
            .withScope(scope)
            .withAudience(audience)
            .withCustomTabsOptions(browserOptions)
            .start(activity, notifying(callback))
    }

    // Drops the provider sign-in that the backend refused: its stored credentials go.
    fun cancel() {
        // Only the stored credentials go; unlike reset, the Facebook session stays.
        credentialsManager.clearCredentials()
    }

    /**
     * Auth0 errors pass through unchanged; anything else is wrapped, taking its message as the
     * description, or Sign-in failed when it has none, with a Throwable that is not an Exception
     * wrapped in one. A FacebookException with message x becomes an Auth0 error described as x,
     * with that exception as its cause.
     */
    private fun asAuth0Error(error: Throwable): Auth0AuthenticationException =
        error as? Auth0AuthenticationException
            ?: Auth0AuthenticationException(error.message ?: "Sign-in failed", error as? Exception ?: Exception(error))

    // Stores the given credentials, if any.
    fun saveCredentials(credentials: Credentials?) {
        // A null argument is ignored, so whatever is stored stays as it was.
        credentials?.let { credentialsManager.saveCredentials(it) }
    }

    // Clears the stored credentials and logs out of Facebook.
    fun reset() {
        // Facebook is logged out as well, because hasValidSession for FACEBOOK needs both a
        // Facebook session and stored credentials.
        credentialsManager.clearCredentials()
        facebookAuthenticationService.logout()
    }

    /**
     * For FACEBOOK, facebookSessionToken and facebookSessionProfile must both be Strings;
     * otherwise an ErrorObservable with INVALID_TOKEN comes back at once, and no exchange starts.
     */
    private fun loginWithArtifacts(
        socialType: SocialType,
        artifacts: Map<String, Any>
    ): Observable<String?> {
        val authPromise = Observable<String?>()
        when (socialType) {
            SocialType.FACEBOOK -> {
                val sessionToken = artifacts["facebookSessionToken"] as? String ?: return ErrorObservable(
                    AuthenticationException(
                        AuthenticationError.INVALID_TOKEN,
                        "Session Token is Invalid"
                    )
                )
                val profile = artifacts["facebookSessionProfile"] as? String
                    ?: return ErrorObservable(
                        AuthenticationException(
                            AuthenticationError.INVALID_TOKEN,
                            "Session Token is Invalid"
                        )
                    )
                // A null exchange result still resolves the promise, with a null token.
                exchangeToken(sessionToken, profile).subscribe(
                    onNext = { credentials: Credentials? ->
                        authPromise.next(credentials?.idToken)
                    },
                    onError = { exception: Throwable ->
                        authPromise.error(exception)
                    })
            }
            else -> {
            }
        }
        return authPromise
    }

    /**
     * The promise is returned before the request finishes and is resolved later from its callback;
     * the profile JSON is sent under the user_profile key.
     */
    private fun exchangeToken(facebookToken: String, facebookProfile: String): Observable<Credentials> {
        return Observable<Credentials>().apply {
            val userProfile: MutableMap<String, String> = HashMap()
            userProfile[userProfileKey] = facebookProfile
            val promise = this
            authenticationApi.loginWithNativeSocialToken(facebookToken, facebookTokenType)
                .setScope(scope)
                .addParameters(userProfile)
                .start(object : Callback<Credentials, Auth0AuthenticationException> {
                    override fun onSuccess(result: Credentials) {
                        // Kept, so hasValidSession for FACEBOOK finds them.
                        saveCredentials(result)
                        // Saving comes before next, so a subscriber that calls hasValidSession in
                        // its onNext already finds the credentials.
                        promise.next(result)
                    }

                    override fun onFailure(error: Auth0AuthenticationException) {
                        promise.error(error)
                    }
                })
        }
    }

    // Tells whether a usable session exists for the given social type.
    fun hasValidSession(socialType: SocialType): Boolean {
        return when (socialType) {
            // FACEBOOK needs both an active Facebook access token and valid stored credentials;
            // GOOGLE and APPLE need only the stored credentials.
            SocialType.FACEBOOK -> facebookAuthenticationService.isLoggedIn && credentialsManager.hasValidCredentials()
            SocialType.GOOGLE -> credentialsManager.hasValidCredentials()
            SocialType.APPLE -> credentialsManager.hasValidCredentials()
        }
    }

    // Logs in with Facebook, then exchanges the Facebook session for Auth0 credentials.
    fun loginWithFacebook(token: AccessToken?): Observable<String?> {
        // Chains FacebookAuthenticationService.login with loginWithArtifacts: an error from either
        // step reaches the returned promise, and success yields the Auth0 id token as a String?.
        val authZeroAuthenticationPromise = Observable<String?>()
        val facebookLoginPromise = facebookAuthenticationService.login(token)
        facebookLoginPromise.subscribe(
            onNext = { artifacts: Pair<String, String> ->
                loginWithArtifacts(
                        SocialType.FACEBOOK,
                        mapOf(
                            "facebookSessionToken" to artifacts.first,
                            "facebookSessionProfile" to artifacts.second
                        )
                    ).subscribe(
                    onNext = { idToken: String? ->
                        authZeroAuthenticationPromise.next(idToken)
                    },
                    onError = { error: Throwable ->
                        authZeroAuthenticationPromise.error(error)
                    })
            },
            onError = { t: Throwable ->
                authZeroAuthenticationPromise.error(t)
            })
        return authZeroAuthenticationPromise
    }

    /**
     * Whether credentials from an earlier sign-in are kept on this device and still usable.
     */
    fun hasStoredCredentials(context: Context): Boolean =
        CredentialsManager(authenticationApi, SharedPreferencesStorage(context)).hasValidCredentials()

    /**
     * Loads the stored credentials ahead of use, renewing them when they have expired; a failure
     * leaves them as they are.
     */
    fun preload(scope: CoroutineScope) {
        // Runs in the caller's scope, so cancelling that scope stops the load; runCatching keeps
        // any exception, such as there being no stored credentials, from reaching the scope.
        scope.launch {
            runCatching { credentialsManager.awaitCredentials() }
        }
    }
}
