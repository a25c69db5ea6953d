/*
 * Rebuilds the share sheet's argument from a navigation bundle; a bundle without "requestDto"
 * yields a null request, not an error.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.cydevex.compass.sharing.dto.ShareSheetRequestDto

/** The share sheet's navigation argument: what it opens on, under "requestDto". */
data class ShareSheetFragmentArgs(val requestDto: ShareSheetRequestDto?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareSheetFragmentArgs {
            // Lets the parcel find the request class when it is read back.
            bundle.classLoader = ShareSheetFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return ShareSheetFragmentArgs(bundle.getParcelable("requestDto"))
        }
    }
}
