package unnamed

import android.graphics.Color
import apiv3.gen.filterv2.filterconfig.Filter

/**
 * The colour a filter option is marked with in lists: its secondaryValue when that is a colour
 * such as "#1E9E5A", else none.
 */
fun Filter.associatedColor(): Int? =
    secondaryValue?.takeIf { it.startsWith("#") }?.let { runCatching { Color.parseColor(it) }.getOrNull() }
