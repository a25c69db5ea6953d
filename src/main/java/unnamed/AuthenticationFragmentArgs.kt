/*
 * Reads the authentication source and a modal flag from a Bundle; an absent "source" gives UNKNOWN
 * and an absent "modal" gives false.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.cydevex.authentication.analytics.AuthenticationAnalytics

public data class AuthenticationFragmentArgs(
    public val source: AuthenticationAnalytics.AuthenticationSource = AuthenticationAnalytics.AuthenticationSource.UNKNOWN,
    public val modal: Boolean = false
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AuthenticationFragmentArgs {
      // This must run before the first read so that a parceled source value is rebuilt with this
      // app's class loader.
      bundle.classLoader = AuthenticationFragmentArgs::class.java.classLoader
      // An absent "source" falls back to UNKNOWN; one that is present must not be null.
      val __source : AuthenticationAnalytics.AuthenticationSource
      if (bundle.containsKey("source")) {
        // bundle.get returns Any?, so the cast to a nullable source lets a stored null reach the
        // elvis and throw.
        __source = bundle.get("source") as AuthenticationAnalytics.AuthenticationSource?
          ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
      } else {
        __source = AuthenticationAnalytics.AuthenticationSource.UNKNOWN
      }
      val __modal : Boolean = if (bundle.containsKey("modal")) bundle.getBoolean("modal") else false
      // Arguments are positional, source then modal, matching the constructor.
      return AuthenticationFragmentArgs(__source, __modal)
    }
  }
}
