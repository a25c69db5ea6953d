package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.cydevex.router.models.nav.GenericErrorFragmentNavData

/** The generic error screen's arguments: what it shows, as the actions to it write it under "navData". */
data class GenericErrorFragmentArgs(
    val errorInfo: GenericErrorFragmentNavData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GenericErrorFragmentArgs {
            bundle.setClassLoader(GenericErrorFragmentArgs::class.java.classLoader)
            @Suppress("DEPRECATION")
            val navData = bundle.getParcelable<GenericErrorFragmentNavData>("navData")
                ?: throw IllegalArgumentException("Argument \"navData\" is missing and does not have an android:defaultValue")
            return GenericErrorFragmentArgs(navData)
        }
    }
}
