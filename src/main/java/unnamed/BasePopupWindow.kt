package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu

/**
 * A popup menu anchored to a view: callers fill its menu (menuInflater / menu, or inflate) and
 * listen to its items; show() opens it at the gravity and the offsets (in pixels) from the anchor.
 */
@SuppressLint("RestrictedApi")
open class BasePopupWindow(
    private val popupContext: Context,
    private val anchor: View,
    private val popupGravity: Int,
    private val xOffset: Int,
    private val yOffset: Int,
) : PopupMenu(popupContext, anchor, popupGravity) {

    override fun show() {
        // The menu's items report to this popup's item listener (PopupMenu sets the menu's callback).
        MenuPopupHelper(popupContext, menu as MenuBuilder, anchor).apply {
            gravity = popupGravity
            show(xOffset, yOffset)
        }
    }
}

/** The horizontal offsets (pixels) of the app's popups from their anchors. */
object HorizontalOffsets {
    const val anchoredPopup = 0
}

/** The vertical offsets (pixels) of the app's popups from their anchors. */
object VerticalOffsets {
    const val anchoredPopup = 0
}
