/*
 * Reads the info sheet's title and text from a navigation bundle and throws
 * IllegalArgumentException when either is missing or null, so a built argument always holds both
 * strings.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/** The info sheet's arguments: its title and body text, both required. */
data class ShowInfoBottomSheetFragmentArgs(
    val title: String,
    val text: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShowInfoBottomSheetFragmentArgs {
            bundle.setClassLoader(ShowInfoBottomSheetFragmentArgs::class.java.classLoader)
            // The title is checked first, so a bundle missing both reports the title.
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Required argument \"title\" is missing or null")
            val text = bundle.getString("text")
                ?: throw IllegalArgumentException("Required argument \"text\" is missing or null")
            return ShowInfoBottomSheetFragmentArgs(title, text)
        }
    }
}
