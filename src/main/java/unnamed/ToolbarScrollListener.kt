package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.designsystem.library.components.CompassToolbar

/**
 * Shows the screen's toolbar once its list has scrolled past [threshold] pixels, and the floating
 * back button while it hasn't. With [hideTitleAtTop] the toolbar is hidden at the top of the list.
 */
class ToolbarScrollListener(
    private val compassToolbar: CompassToolbar,
    private val backButton: View,
    private val threshold: Int,
    private val hideTitleAtTop: Boolean,
) : RecyclerView.OnScrollListener() {

    private var offset = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        applyScrollOffset(recyclerView.computeVerticalScrollOffset())
    }

    /** Puts the toolbar and back button in the state of a list scrolled by [scrollOffset]. */
    fun applyScrollOffset(scrollOffset: Int) {
        offset = scrollOffset
        val scrolled = offset > threshold
        compassToolbar.visibility = if (scrolled || !hideTitleAtTop) View.VISIBLE else View.INVISIBLE
        backButton.visibility = if (scrolled) View.GONE else View.VISIBLE
    }
}
