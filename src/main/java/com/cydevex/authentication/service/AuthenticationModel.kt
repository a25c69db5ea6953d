package com.cydevex.authentication.service

/**
 * What the user typed to sign in (e-mail and password) or to create an account (plus first and
 * last name). region is the geography a new account is created in.
 */
data class AuthenticationModel(
    val email: String,
    val password: String,
    val firstName: String? = null,
    val lastName: String? = null,
) {
    var region: String? = null
}
