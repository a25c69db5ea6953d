// Stands in for Anko's recyclerview-v7 module (org.jetbrains.anko.recyclerview.v7), which no registry serves: RecyclerView in the layout DSL.
@file:Suppress("unused", "ClassName")

package org.jetbrains.anko.recyclerview.v7

import android.content.Context
import org.jetbrains.anko.applyLayoutParams
import android.view.View
import android.view.ViewManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.wrapContent

open class _RecyclerView(ctx: Context) : RecyclerView(ctx) {
    fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: RecyclerView.LayoutParams.() -> Unit = {}
    ): T = applyLayoutParams(RecyclerView.LayoutParams(width, height), init)
}

object `$$Anko$Factories$RecyclerviewV7ViewGroup` {
    val RECYCLER_VIEW: (Context) -> _RecyclerView = { _RecyclerView(it) }
}

/**
 * Takes no theme and always passes 0; Anko also offers themed builders such as themedRecyclerView,
 * which are absent here.
 */
inline fun ViewManager.recyclerView(init: _RecyclerView.() -> Unit = {}): RecyclerView =
    ankoView(`$$Anko$Factories$RecyclerviewV7ViewGroup`.RECYCLER_VIEW, 0, init)
