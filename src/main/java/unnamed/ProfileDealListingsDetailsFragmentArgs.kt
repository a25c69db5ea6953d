/*
 * Reads the deal details screen's one required argument, "dealInfo", from a navigation bundle.
 * fromBundle sets the class loader, checks that the key is present and that the type can travel in
 * a bundle, then casts the value. A missing key or a null value throws IllegalArgumentException.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cydevex.compass.agent.profile.models.ProfileDealListingsDetailsNavData
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class ProfileDealListingsDetailsFragmentArgs(
    val dealInfo: ProfileDealListingsDetailsNavData
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileDealListingsDetailsFragmentArgs {
            // Set before any read so the bundle can rebuild a parcelled value of this app's own
            // class.
            bundle.setClassLoader(ProfileDealListingsDetailsFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("dealInfo")) {
                throw IllegalArgumentException("Required argument \"dealInfo\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(ProfileDealListingsDetailsNavData::class.java) && !Serializable::class.java.isAssignableFrom(ProfileDealListingsDetailsNavData::class.java)) {
                throw UnsupportedOperationException(ProfileDealListingsDetailsNavData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // The cast is to the nullable type, so a stored null reaches the check below; a
                // value of another type throws ClassCastException here.
                val dealInfo = bundle["dealInfo"] as ProfileDealListingsDetailsNavData?
                return if (dealInfo == null) {
                    throw IllegalArgumentException("Argument \"dealInfo\" is marked as non-null but was passed a null value.")
                } else {
                    ProfileDealListingsDetailsFragmentArgs(dealInfo)
                }
            }
        }
    }
}
