package com.cydevex.designsystem.library.components

import android.view.ViewManager
import android.widget.RadioGroup
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem
import com.cydevex.designsystem.library.components.listitem.SwitchListLineItem
import org.jetbrains.anko.custom.ankoView

// Anko builders of the design system's list items, radio group and themed button, for settings
// screens laid out in code.

inline fun ViewManager.switchListLineItem(init: SwitchListLineItem.() -> Unit = {}): SwitchListLineItem =
    ankoView({ SwitchListLineItem(it) }, theme = 0, init = init)

inline fun ViewManager.doubleLineListItem(init: DoubleLineListItem.() -> Unit = {}): DoubleLineListItem =
    ankoView({ DoubleLineListItem(it) }, theme = 0, init = init)

inline fun ViewManager.compassRadioGroup(init: RadioGroup.() -> Unit = {}): RadioGroup =
    ankoView({ RadioGroup(it) }, theme = 0, init = init)

/** A button styled by [theme] (a theme overlay). */
inline fun ViewManager.materialButton(theme: Int, init: CompassMaterialButton.() -> Unit = {}): CompassMaterialButton =
    ankoView({ CompassMaterialButton(it) }, theme = theme, init = init)
