package unnamed

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The agent filters screen's apply button. It is turned off while a count of the matching listings
 * loads, and back on when the count (or the end of loading) arrives.
 */
class FilterApplyButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {

    /** A count is loading: the button can't be pressed until it arrives. */
    fun showLoading() {
        isEnabled = false
    }

    /** Loading is over: the button can be pressed again. */
    fun hideLoading() {
        isEnabled = true
    }

    /** Back to the plain look, ready to take the new label. */
    fun showDefault() {
        isEnabled = true
        alpha = 1f
    }
}
