package unnamed

import android.view.MenuItem

/**
 * A screen's toolbar menu: the menu resource to show (none when null) and what a tap on one of its
 * items does.
 */
interface ToolbarMenuProvider {
    fun menuResId(): Int?

    val itemListener: ((MenuItem) -> Unit)?
}
