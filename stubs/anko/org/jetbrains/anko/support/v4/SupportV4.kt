// Stands in for Anko's support-v4 module (org.jetbrains.anko.support.v4), which no registry serves: swipe-refresh and nested scroll views in the layout DSL.
@file:Suppress("unused", "ClassName")

package org.jetbrains.anko.support.v4

import android.content.Context
import org.jetbrains.anko.applyLayoutParams
import android.view.View
import android.view.ViewManager
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.wrapContent

open class _NestedScrollView(ctx: Context) : NestedScrollView(ctx) {
    fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: FrameLayout.LayoutParams.() -> Unit = {}
    ): T = applyLayoutParams(FrameLayout.LayoutParams(width, height), init)
}

object `$$Anko$Factories$SupportV4View` {
    val SWIPE_REFRESH_LAYOUT: (Context) -> SwipeRefreshLayout = { SwipeRefreshLayout(it) }
}

object `$$Anko$Factories$SupportV4ViewGroup` {
    val NESTED_SCROLL_VIEW: (Context) -> _NestedScrollView = { _NestedScrollView(it) }
}

/**
 * Both builders here take no theme and pass 0; Anko also offers themed variants such as
 * themedNestedScrollView, which are absent here.
 */
inline fun ViewManager.swipeRefreshLayout(init: SwipeRefreshLayout.() -> Unit = {}): SwipeRefreshLayout =
    ankoView(`$$Anko$Factories$SupportV4View`.SWIPE_REFRESH_LAYOUT, 0, init)

inline fun ViewManager.nestedScrollView(init: _NestedScrollView.() -> Unit = {}): NestedScrollView =
    ankoView(`$$Anko$Factories$SupportV4ViewGroup`.NESTED_SCROLL_VIEW, 0, init)
