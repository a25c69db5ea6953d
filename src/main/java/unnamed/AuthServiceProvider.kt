package unnamed

import com.cydevex.authentication.service.AuthZeroAuthenticationService
import com.cydevex.authentication.service.CompassAuthenticationService

/**
 * Hands view-model factories the sign-in services that AuthRegistry holds. Both throw until
 * AuthRegistry.init has run.
 */
object AuthServiceProvider {
    fun compassAuthenticationService(): CompassAuthenticationService = AuthRegistry.INSTANCE.authentication

    internal fun authService(): AuthZeroAuthenticationService = AuthRegistry.INSTANCE.authZeroAuthentication
}
