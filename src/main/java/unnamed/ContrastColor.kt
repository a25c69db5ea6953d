package unnamed

import android.graphics.Color
import androidx.core.graphics.ColorUtils

/** The text colour that reads on this background colour: black on a light one, white on a dark one. */
fun Int.contrastColor(): Int = if (ColorUtils.calculateLuminance(this) > 0.5) Color.BLACK else Color.WHITE
