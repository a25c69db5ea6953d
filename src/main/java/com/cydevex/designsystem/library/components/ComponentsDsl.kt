/*
 * Lets layouts built in code create the design system's views through Anko. Each builder makes its
 * view from the parent's context with no extra theme (theme = 0), runs init on it and adds it to
 * the receiving ViewManager.
 */
package com.cydevex.designsystem.library.components

import android.view.ViewManager
import com.cydevex.designsystem.library.components.banner.Banner
import org.jetbrains.anko.custom.ankoView

// Anko builders of the design system's views, for screens laid out in code.

inline fun ViewManager.compassToolbar(init: CompassToolbar.() -> Unit = {}): CompassToolbar =
    ankoView({ CompassToolbar(it) }, theme = 0, init = init)

inline fun ViewManager.compassTextView(init: CompassTextView.() -> Unit = {}): CompassTextView =
    ankoView({ CompassTextView(it) }, theme = 0, init = init)

inline fun ViewManager.banner(init: Banner.() -> Unit = {}): Banner =
    ankoView({ Banner(it) }, theme = 0, init = init)

inline fun ViewManager.iconTextView(init: IconTextView.() -> Unit = {}): IconTextView =
    ankoView({ IconTextView(it) }, theme = 0, init = init)

/**
 * Only the context is passed, so the button keeps CompassMaterialButton's default
 * materialButtonStyle unless init restyles it.
 */
inline fun ViewManager.compassMaterialButton(init: CompassMaterialButton.() -> Unit = {}): CompassMaterialButton =
    ankoView({ CompassMaterialButton(it) }, theme = 0, init = init)
