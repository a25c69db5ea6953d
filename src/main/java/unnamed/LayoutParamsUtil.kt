package unnamed

import android.view.ViewGroup

/** Layout-parameter sizes for views built in code. */
object LayoutParamsUtil {
    @JvmStatic
    fun matchParent(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    @JvmStatic
    fun wrapContent(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /** The same margin, in pixels, on all four sides. */
    @JvmStatic
    fun setMargin(params: ViewGroup.MarginLayoutParams, margin: Int) {
        params.setMargins(margin, margin, margin, margin)
    }
}
