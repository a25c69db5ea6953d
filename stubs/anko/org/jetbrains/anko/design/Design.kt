// Stands in for Anko's design module (org.jetbrains.anko.design), which no registry serves: coordinator layout, app bar and text input views.
@file:Suppress("unused", "ClassName")

package org.jetbrains.anko.design

import android.content.Context
import org.jetbrains.anko.applyLayoutParams
import android.view.View
import android.view.ViewManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.wrapContent

open class _CoordinatorLayout(ctx: Context) : CoordinatorLayout(ctx) {
    fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: CoordinatorLayout.LayoutParams.() -> Unit = {}
    ): T = applyLayoutParams(CoordinatorLayout.LayoutParams(width, height), init)
}

/**
 * Unlike Anko's _TextInputLayout, this class declares no lparams helpers for its children.
 */
open class _TextInputLayout(ctx: Context) : TextInputLayout(ctx)

open class _AppBarLayout(ctx: Context) : AppBarLayout(ctx) {
    fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: AppBarLayout.LayoutParams.() -> Unit = {}
    ): T = applyLayoutParams(AppBarLayout.LayoutParams(width, height), init)
}

object `$$Anko$Factories$DesignViewGroup` {
    val COORDINATOR_LAYOUT: (Context) -> _CoordinatorLayout = { _CoordinatorLayout(it) }
    val TEXT_INPUT_LAYOUT: (Context) -> _TextInputLayout = { _TextInputLayout(it) }
    val APP_BAR_LAYOUT: (Context) -> _AppBarLayout = { _AppBarLayout(it) }
}

object `$$Anko$Factories$DesignView` {
    val TEXT_INPUT_EDIT_TEXT: (Context) -> TextInputEditText = { TextInputEditText(it) }
}

inline fun ViewManager.themedTextInputLayout(theme: Int, init: _TextInputLayout.() -> Unit = {}): TextInputLayout =
    ankoView(`$$Anko$Factories$DesignViewGroup`.TEXT_INPUT_LAYOUT, theme, init)

inline fun ViewManager.textInputEditText(init: TextInputEditText.() -> Unit = {}): TextInputEditText =
    ankoView(`$$Anko$Factories$DesignView`.TEXT_INPUT_EDIT_TEXT, 0, init)

inline fun ViewManager.appBarLayout(init: _AppBarLayout.() -> Unit = {}): AppBarLayout =
    ankoView(`$$Anko$Factories$DesignViewGroup`.APP_BAR_LAYOUT, 0, init)
