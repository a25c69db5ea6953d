/*
 * Immutable UI state for one item: its data plus optional title and pressed colours.
 */
package unnamed

import androidx.annotation.ColorInt

internal data class ItemState(
    val item: ItemData2 = ItemData2(),
    @ColorInt val titleColor: Int? = null,
    @ColorInt val pressedColor: Int? = null
)
