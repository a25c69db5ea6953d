package unnamed

import android.view.View
import android.view.ViewGroup
import com.google.android.material.appbar.AppBarLayout

/** Lays the view out as a child of an AppBarLayout, [width] wide and as tall as its content. */
fun <T : View> T.appBarLayoutParams(width: Int): T {
    layoutParams = AppBarLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    return this
}
