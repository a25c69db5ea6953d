package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 16dp of space before every item of a list, along the list: above each item of a vertical list
 * ([horizontal] false), left of each item of a horizontal one.
 */
class ItemSpacingDecoration(private val horizontal: Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = (16 * view.resources.displayMetrics.density).toInt()
        if (horizontal) outRect.left = space else outRect.top = space
    }
}
