/*
 * Models authentication as no token, a JWT value, or a session token value.
 */
package unnamed

sealed class AuthToken {
    object NoToken : AuthToken()
    data class Jwt(val value: String) : AuthToken()
    data class SessionToken(val value: String) : AuthToken()
}
