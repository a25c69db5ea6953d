package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Swaps a screen's floating back button for its toolbar once the list has scrolled past threshold
 * pixels, and back when it returns above it. onScrolled runs once, at the first scroll by the user.
 */
class ScrollListener(
    private val toolbar: View,
    private val backButton: View,
    private var threshold: Int
) : RecyclerView.OnScrollListener() {

    private var scrolledY = 0
    private var onScrolled: (() -> Unit)? = null
    private var reported = false

    fun setOnScrolled(listener: () -> Unit) {
        onScrolled = listener
    }

    /** A new threshold applies at once to the current scroll position. */
    fun updateThreshold(threshold: Int) {
        this.threshold = threshold
        apply()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        scrolledY = recyclerView.computeVerticalScrollOffset()
        if (dy != 0 && !reported) {
            reported = true
            onScrolled?.invoke()
        }
        apply()
    }

    private fun apply() {
        val past = scrolledY >= threshold
        toolbar.visibility = if (past) View.VISIBLE else View.GONE
        backButton.visibility = if (past) View.GONE else View.VISIBLE
    }
}
