/*
 * Holds the single navigation argument for the recent-listings screen and rebuilds it from a
 * Bundle. It throws when the key is absent, when the type cannot be stored in a Bundle, or when
 * the stored value is null.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cydevex.compass.agent.profile.models.ProfileRecentListingsNavData
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class ProfileRecentListingsFragmentArgs(
    val recentListingsNavData: ProfileRecentListingsNavData
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileRecentListingsFragmentArgs {
            // Lets the Bundle load the custom argument class when it reads the stored value.
            bundle.setClassLoader(ProfileRecentListingsFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("recentListingsNavData")) {
                throw IllegalArgumentException("Required argument \"recentListingsNavData\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(ProfileRecentListingsNavData::class.java) && !Serializable::class.java.isAssignableFrom(ProfileRecentListingsNavData::class.java)) {
                // The check above depends only on the class, so every call gets the same result.
                throw UnsupportedOperationException(ProfileRecentListingsNavData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // The nullable cast lets a stored null reach the explicit check below.
                val recentListingsNavData = bundle["recentListingsNavData"] as ProfileRecentListingsNavData?
                return if (recentListingsNavData == null) {
                    throw IllegalArgumentException("Argument \"recentListingsNavData\" is marked as non-null but was passed a null value.")
                } else {
                    ProfileRecentListingsFragmentArgs(recentListingsNavData)
                }
            }
        }
    }
}
