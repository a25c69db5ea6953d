/*
 * Turns a Facebook access token into the pair that the Auth0 exchange needs: an attenuated token
 * and the user's profile JSON. login first asks the Graph oauth/access_token endpoint for the
 * attenuated token, and only when that arrives does it fetch first name, last name and email for
 * the user id, so the two Graph calls run one after the other. Companion helpers parse each
 * response and either resolve or fail the promise that its request owns, and any failure ends
 * login's promise.
 */
package com.cydevex.authentication.service

import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import unnamed.ErrorObservable
import org.json.JSONException
import snail.Observable

/**
 * facebookAppId is sent as client_id in the attenuation request.
 */
internal class FacebookAuthenticationService constructor(private val facebookAppId: String) {

    /**
     * True only while the SDK has a current access token that has not expired.
     */
    val isLoggedIn: Boolean
        get() = AccessToken.isCurrentAccessTokenActive()

    fun login(token: AccessToken?): Observable<Pair<String, String>> {
        // A null token, or a token without a user id, fails at once with IllegalArgumentException,
        // before any network call.
        val authToken = token?.token ?: return ErrorObservable(IllegalArgumentException("Access Token is null"))
        val userId = token.userId ?: return ErrorObservable(IllegalArgumentException("User Id is null"))

        val loginPromise = Observable<Pair<String, String>>()

        // The attenuated token is paired with the profile fetched using the original token.
        attenuateToken(authToken).subscribe(
            onNext = { attenuatedToken: String ->
                fetchUserProfile(authToken, userId).subscribe(
                    onNext = { it: String ->
                        loginPromise.next(attenuatedToken to it)
                    },
                    onError = { it: Throwable ->
                        loginPromise.error(it)
                    })
            },
            onError = { it: Throwable ->
                loginPromise.error(it)
            })
        return loginPromise
    }

    fun logout() {
        LoginManager.getInstance().logOut()
    }

    private fun attenuateToken(token: String): Observable<String> {
        val promise = Observable<String>()

        val data = Bundle()
        // The fb_attenuate_token grant turns the given token into the attenuated token that login
        // returns.
        data.putString("grant_type", "fb_attenuate_token")
        data.putString("fb_exchange_token", token)
        data.putString("client_id", facebookAppId)

        // executeAsync returns at once; the promise resolves only when the callback runs.
        GraphRequest().apply {
            parameters = data
            graphPath = "oauth/access_token"
            callback = GraphRequest.Callback { onAccessTokenResponse(promise, it) }
        }.executeAsync()
        return promise
    }

    private fun fetchUserProfile(token: String, userId: String): Observable<String> {
        val promise = Observable<String>()
        val data = Bundle()
        data.putString("access_token", token)
        // Only these three fields are requested, and the reply is passed on unparsed.
        data.putString("fields", "first_name,last_name,email")
        GraphRequest().apply {
            parameters = data
            graphPath = userId
            callback = GraphRequest.Callback { onProfileResponse(promise, it) }
        }.executeAsync()
        return promise
    }

    companion object {
        private fun onAccessTokenResponse(
            promise: Observable<String>,
            it: GraphResponse
        ) {
            val error = it.error
            if (error != null) {
                // A Graph error fails the promise with its exception, or with a message naming the
                // error code when it carries none; return keeps the body from being read.
                promise.error(error.exception ?: Exception("No exception found in FacebookRequestError response for errorCode:${it.error?.errorCode}"))
                return
            }

            try {
                // getString throws JSONException when access_token is absent, which is caught
                // below; a null jsonObject gives a null token instead.
                val token = it.jsonObject?.getString("access_token")
                if (token == null) {
                    promise.error(Exception("No access token found in GraphRequest response"))
                } else {
                    promise.next(token)
                }
            } catch (e: JSONException) {
                promise.error(e)
            }
        }

        private fun onProfileResponse(
            promise: Observable<String>,
            response: GraphResponse
        ) {
            val error = response.error

            if (error != null) {
                promise.error(error.exception ?: Exception("No exception found in FacebookRequestError response for errorCode:${response.error?.errorCode}"))
                return
            }
            // rawResponse is the body text as received, so the profile reaches the Auth0 exchange
            // as a JSON string.
            val profile = response.rawResponse
            if (profile == null) {
                promise.error(Exception("No raw response found in GraphRequest response"))
            } else {
                promise.next(profile)
            }
        }
    }

}
