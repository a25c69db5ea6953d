package unnamed

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/** Shows the status and navigation bars again (after full-screen media hid them). */
fun Activity.showTabletSystemBars() {
    WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
}

/** Paints the status bar [color], with dark icons over a light colour. */
@Suppress("DEPRECATION")
fun Activity.fixedSetStatusBarColor(color: Int) {
    window.statusBarColor = color
    val light = android.graphics.Color.luminance(color) > 0.5f
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
}
