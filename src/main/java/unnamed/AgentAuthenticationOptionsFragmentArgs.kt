/*
 * Builds typed navigation arguments from an Android Bundle. fromBundle reads three required string
 * keys and an optional source value, and fails fast with IllegalArgumentException when a required
 * key is absent or holds null. The source falls back to UNKNOWN only when its key is absent; a key
 * that is present but holds null still throws.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cydevex.authentication.analytics.AuthenticationAnalytics
import java.io.Serializable

public data class AgentAuthenticationOptionsFragmentArgs(
    public val email: String,
    public val firstName: String,
    public val phoneLastFour: String,
    public val source: AuthenticationAnalytics.AuthenticationSource
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AgentAuthenticationOptionsFragmentArgs {
      // The class loader is set before any read so that a Parcelable or Serializable source value
      // can be unmarshalled with this app's classes.
      bundle.classLoader = AgentAuthenticationOptionsFragmentArgs::class.java.classLoader
      val __email : String?
      if (bundle.containsKey("email")) {
        // getString returns null both for a missing key and for a stored null, so the containsKey
        // check above is what tells the two error messages apart.
        __email = bundle.getString("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      val __firstName : String?
      if (bundle.containsKey("firstName")) {
        __firstName = bundle.getString("firstName")
        if (__firstName == null) {
          throw IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue")
      }
      val __phoneLastFour : String?
      if (bundle.containsKey("phoneLastFour")) {
        __phoneLastFour = bundle.getString("phoneLastFour")
        if (__phoneLastFour == null) {
          throw IllegalArgumentException("Argument \"phoneLastFour\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phoneLastFour\" is missing and does not have an android:defaultValue")
      }
      val __source : AuthenticationAnalytics.AuthenticationSource?
      if (bundle.containsKey("source")) {
        // This checks the class itself rather than the stored value, so it gives the same answer
        // on every call; a source type that is neither Parcelable nor Serializable throws
        // UnsupportedOperationException instead of being cast.
        if (Parcelable::class.java.isAssignableFrom(AuthenticationAnalytics.AuthenticationSource::class.java) ||
            Serializable::class.java.isAssignableFrom(AuthenticationAnalytics.AuthenticationSource::class.java)) {
          // If some other type is stored under "source", this cast throws ClassCastException.
          __source = bundle.get("source") as AuthenticationAnalytics.AuthenticationSource?
        } else {
          throw UnsupportedOperationException(AuthenticationAnalytics.AuthenticationSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing source key is the only optional case. For example, a bundle holding only
        // email, firstName and phoneLastFour yields args whose source is UNKNOWN.
        __source = AuthenticationAnalytics.AuthenticationSource.UNKNOWN
      }
      return AgentAuthenticationOptionsFragmentArgs(__email, __firstName, __phoneLastFour, __source)
    }
  }
}
