package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space around the cards of a horizontal list: [isListing] lists (listing cards) keep 16dp at
 * both ends and 8dp between cards; other lists keep 8dp everywhere.
 */
class SpacingDecoration(private val isListing: Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val density = view.resources.displayMetrics.density
        val edge = ((if (isListing) 16 else 8) * density).toInt()
        val between = (8 * density).toInt()
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = if (position == 0) edge else between / 2
        outRect.right = if (position == last) edge else between / 2
    }
}
