package unnamed

import android.content.Context
import android.graphics.Typeface

/** The typefaces the app's text views use. */
object FontFactory {
    /** The regular text typeface (the system sans-serif). */
    @JvmStatic
    fun typeface(context: Context): Typeface = Typeface.create("sans-serif", Typeface.NORMAL)

    /** The bold text typeface (titles). */
    @JvmStatic
    fun getBoldFont(context: Context): Typeface = Typeface.create("sans-serif", Typeface.BOLD)
}
