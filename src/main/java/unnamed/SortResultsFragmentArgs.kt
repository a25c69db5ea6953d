/*
 * Rebuilds the sort sheet's argument from a navigation bundle. An absent "data" key gives null,
 * while a present one is read back and cast to the nav data type.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cydevex.router.models.nav.SortResultsFragmentNavData
import java.io.Serializable

/** The sort sheet's navigation argument: its nav data under "data", as SortResultsFragmentDirections puts it. */
data class SortResultsFragmentArgs(val data: SortResultsFragmentNavData?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SortResultsFragmentArgs {
            bundle.classLoader = SortResultsFragmentArgs::class.java.classLoader
            val data: SortResultsFragmentNavData? =
                if (bundle.containsKey("data")) {
                    // Tests the declared class, not the stored value. A type that is neither
                    // Parcelable nor Serializable throws UnsupportedOperationException before
                    // anything is read.
                    if (Parcelable::class.java.isAssignableFrom(SortResultsFragmentNavData::class.java) ||
                        Serializable::class.java.isAssignableFrom(SortResultsFragmentNavData::class.java)
                    ) {
                        @Suppress("DEPRECATION")
                        bundle.get("data") as SortResultsFragmentNavData?
                    } else {
                        throw UnsupportedOperationException(
                            SortResultsFragmentNavData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else {
                    null
                }
            return SortResultsFragmentArgs(data)
        }
    }
}
