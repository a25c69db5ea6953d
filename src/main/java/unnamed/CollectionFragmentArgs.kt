package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.cydevex.router.models.nav.CollectionFragmentNavData

/**
 * The agent's collection view's arguments (CollectionsViewFragment): the board to show, and what to
 * open on it, as the actions to the collection view write it under "navData".
 */
data class CollectionFragmentArgs(
    val boardArgs: CollectionFragmentNavData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CollectionFragmentArgs {
            bundle.setClassLoader(CollectionFragmentArgs::class.java.classLoader)
            @Suppress("DEPRECATION")
            val navData = bundle.getParcelable<CollectionFragmentNavData>("navData")
                ?: throw IllegalArgumentException("Argument \"navData\" is missing and does not have an android:defaultValue")
            return CollectionFragmentArgs(navData)
        }
    }
}
