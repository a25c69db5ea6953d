/*
 * Each function returns a private Directions value holding an action id from R and a new Bundle of
 * arguments. Destinations read those arguments by the same string keys ("email", "source",
 * "phoneNumber" and the rest), so renaming a key here means the reading screen must change too.
 * The source is stored as a Serializable and read back with getSerializable.
 */
package com.cydevex.authentication.view.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cydevex.authentication.analytics.AuthenticationAnalytics.AuthenticationSource
import unnamed.R

/**
 * The moves between the screens of the authentication graph, each with the arguments its
 * destination reads.
 */
object AuthenticationNavigation {

    /**
     * Plain holder: NavDirections needs only the action id and the argument bundle, both fixed at
     * construction.
     */
    private class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections

    /** To the sign-in screen. */
    fun forSource(source: AuthenticationSource): NavDirections = forSourceWithFlag(false, source)

    /** To the sign-in screen; with isSignUp set it leads on to creating an account. */
    fun forSourceWithFlag(isSignUp: Boolean, source: AuthenticationSource): NavDirections =
        Directions(R.id.action_authentication_fragment_to_sign_in_fragment, Bundle().apply {
            // Readers cast this back to AuthenticationSource and fall back to UNKNOWN when it is
            // missing.
            putSerializable("source", source)
            // forSource passes false here, so only forSourceWithFlag callers can set it to true.
            putBoolean("isSignUp", isSignUp)
        })

    fun toConsumerPassword(email: String, source: AuthenticationSource): NavDirections =
        Directions(R.id.action_sign_in_fragment_to_consumer_password_fragment, Bundle().apply {
            putString("email", email)
            putSerializable("source", source)
        })

    fun toConsumerCreateAccount(email: String, source: AuthenticationSource): NavDirections =
        Directions(R.id.action_sign_in_fragment_to_consumer_create_account_fragment, Bundle().apply {
            putString("email", email)
            putSerializable("source", source)
        })

    fun toConsumerOptions(source: AuthenticationSource): NavDirections =
        Directions(R.id.action_sign_in_fragment_to_consumer_options_fragment, Bundle().apply {
            putSerializable("source", source)
        })

    fun toAgentOptions(email: String, firstName: String, phoneLastFour: String, source: AuthenticationSource): NavDirections =
        Directions(R.id.action_sign_in_fragment_to_agent_options_fragment, Bundle().apply {
            // AgentAuthenticationOptionsFragmentArgs.fromBundle reads this bundle, so these keys
            // must match its argument names.
            putString("email", email)
            putString("firstName", firstName)
            putString("phoneLastFour", phoneLastFour)
            putSerializable("source", source)
        })

    fun toAgentVerifyCode(phoneNumber: String, email: String, source: AuthenticationSource): NavDirections =
        Directions(R.id.action_agent_options_fragment_to_agent_verify_code_fragment, Bundle().apply {
            // phoneNumber and email go under separate keys; the verify-code screen reads each one
            // with an empty-string default.
            putString("phoneNumber", phoneNumber)
            putString("email", email)
            putSerializable("source", source)
        })
}
