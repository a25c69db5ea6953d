package com.cydevex.authentication.service

import android.app.Activity
import android.content.Context
import com.auth0.android.provider.CustomTabsOptions
import com.cydevex.authentication.service.exceptions.AuthenticationException
import com.cydevex.corelibrary.services.authentication.SocialType
import com.facebook.AccessToken
import com.instabug.library.au1
import com.instabug.library.cn8
import unnamed.ErrorObservable
import com.instabug.library.gy9
import com.instabug.library.j70
import com.instabug.library.k98
import com.instabug.library.m50
import com.instabug.library.n50
import com.instabug.library.s50
import com.instabug.library.t50
import com.instabug.library.x60
import com.instabug.library.z74
import com.instabug.library.zt1
import snail.Observable

/**
 * Signs in through Auth0: Google and Apple use a browser flow, while Facebook trades a Facebook
 * session token for Auth0 credentials. Logging out also ends the Facebook session.
 */
internal class AuthZeroAuthenticationService constructor(
    context: Context,
    authZeroDomain: String,
    private val facebookAuthenticationService: FacebookAuthenticationService
) : z74 {

    private val auth0Account: m50 = m50(x60.a.a(), authZeroDomain).apply {
        m(true)
    }
    private val authenticationApi: t50 = t50(auth0Account)
    private val storage: cn8 = k98(context)
    private val credentialsManager: au1 = au1(authenticationApi, storage)
    private val browserOptions: CustomTabsOptions = CustomTabsOptions.newBuilder()
        .withToolbarColor(android.R.color.white)
        .showTitle(false)
        .build()

    private val userProfileKey = "user_profile"
    /**
     * Sent as the token type in exchangeToken along with the attenuated Facebook token. It is
     * compared as an exact string, so the spelling must not change.
     */
    private val facebookTokenType = "http://auth0.com/oauth/token-type/facebook-info-session-access-token"
    /**
     * offline_access is the standard OAuth scope that asks for a refresh token as well as the
     * access token.
     */
    private val scope = "openid email profile offline_access"
    private val googleConnection = "google-oauth2"
    private val appleConnection = "apple"
    private val audience = "compass"

    // Starts the Google login flow in the browser.
    override fun a(activity: Activity, callback: n50) {
        // "prompt" = "login" is the OIDC parameter that forces a fresh sign-in instead of reusing
        // an existing browser session. The Apple flow below differs only in its connection name.
        gy9.d(auth0Account)
            .c(googleConnection)
            .e(
                mapOf(
                    "prompt" to "login",
                    "__token_issuer" to activity.getString(x60.a.b())
                )
            )
            .h(scope)
            .g(audience)
            .d(browserOptions)
            .a(activity, callback)
    }

    // Starts the Apple login flow in the browser.
    override fun e(activity: Activity, callback: n50) {
        gy9.d(auth0Account)
            .c(appleConnection)
            .e(
                mapOf(
                    "prompt" to "login",
                    "__token_issuer" to activity.getString(x60.a.b())
                )
            )
            .h(scope)
            .g(audience)
            .d(browserOptions)
            .a(activity, callback)
    }

    // Stores the given credentials, if any.
    override fun b(credentials: zt1?) {
        // A null value is ignored, so credentials stored earlier are kept.
        credentials?.let { credentialsManager.d(it) }
    }

    // Clears the stored credentials and logs out of Facebook.
    override fun c() {
        // Facebook is logged out as well, because h for FACEBOOK needs both a Facebook session and
        // stored credentials.
        credentialsManager.a()
        facebookAuthenticationService.logout()
    }

    private fun loginWithArtifacts(
        socialType: SocialType,
        artifacts: Map<String, Any>
    ): Observable<j70> {
        val authPromise = Observable<j70>()
        when (socialType) {
            SocialType.FACEBOOK -> {
                // Both artifacts must be Strings. A missing or non-String entry returns early with
                // INVALID_TOKEN before any network request is made.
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
                // A null exchange result still resolves the promise, with j70 built from null.
                exchangeToken(sessionToken, profile).subscribe(
                    onNext = { exchangeToken: zt1? ->
                        authPromise.next(j70(exchangeToken?.a()))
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
     * facebookProfile is the raw Graph JSON from fetchUserProfile. It is sent under user_profile
     * next to the token.
     */
    private fun exchangeToken(facebookToken: String, facebookProfile: String): Observable<zt1> {
        return Observable<zt1>().apply {
            val userProfile: MutableMap<String, String> = HashMap()
            userProfile[userProfileKey] = facebookProfile
            authenticationApi.d(facebookToken, facebookTokenType)
                .h(scope)
                .e(userProfile)
                .a(
                    s50(this@AuthZeroAuthenticationService, this)
                )
        }
    }

    // Tells whether a usable session exists for the given social type.
    override fun h(socialType: SocialType): Boolean {
        // This when is an expression with no else, so adding a SocialType value breaks compilation
        // here until it is handled.
        return when (socialType) {
            SocialType.FACEBOOK -> facebookAuthenticationService.isLoggedIn && credentialsManager.c()
            SocialType.GOOGLE -> credentialsManager.c()
            SocialType.APPLE -> credentialsManager.c()
        }
    }

    // Logs in with Facebook, then exchanges the Facebook session for Auth0 credentials.
    override fun d(token: AccessToken?): Observable<j70?> {
        // There are two stages. The exchange starts only after the Facebook login yields
        // (attenuated token, profile). A failure at either stage fails the returned promise.
        val authZeroAuthenticationPromise = Observable<j70?>()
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
                    onNext = { authTokenProvider: j70 ->
                        authZeroAuthenticationPromise.next(authTokenProvider)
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
}
