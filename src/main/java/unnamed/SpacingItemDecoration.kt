package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space between the rows of a vertical list ([spacingDp] above each row), and above the first row
 * only when [showStartingSpace].
 */
class SpacingItemDecoration(
    private val showStartingSpace: Boolean = true,
    private val spacingDp: Int = 8
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == 0 && !showStartingSpace) return
        outRect.top = (spacingDp * view.resources.displayMetrics.density).toInt()
    }
}
