/*
 * Holds a list of items and two optional color ints, all with defaults: an empty list and null
 * colors.
 */
package unnamed

import androidx.annotation.ColorInt

data class ItemGroupState(
    val items: List<Any?> = emptyList(),
    @ColorInt val titleColor: Int? = null,
    @ColorInt val pressedColor: Int? = null
)
