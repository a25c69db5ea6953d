package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View

// Supplies default arguments for the popup's gravity and offsets
class AnchoredPopupWindow(
    context: Context,
    anchor: View,
    gravity: Int = Gravity.END,
    xOffset: Int = HorizontalOffsets.anchoredPopup,
    yOffset: Int = VerticalOffsets.anchoredPopup,
) : BasePopupWindow(
    context,
    anchor,
    gravity,
    xOffset,
    yOffset,
)
