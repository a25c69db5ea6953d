/*
 * Builds a filter row: a switch line item showing the item's title and checked state, with a 1dp
 * divider beneath it, inset 16dp from the left. Toggling the switch reports the change through the
 * updater. setSwitchChecked lets callers sync the switch later, but only after createView has run
 * and assigned it.
 */
package com.cydevex.uilibrary.views.filter

import android.content.Context
import android.view.View
import com.cydevex.designsystem.library.components.listitem.SwitchListLineItem
import com.cydevex.uilibrary.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import unnamed.ColorPalette
import unnamed.FilterItem
import unnamed.FilterUpdater

class FilterSwitchView(
    val item: FilterItem,
    val updater: FilterUpdater,
    private val visible: Boolean = true
) : AnkoComponent<Context> {
    /**
     * Assigned in createView; calling setSwitchChecked before that throws, because the lateinit
     * property is still uninitialized.
     */
    private lateinit var switchLineItem: SwitchListLineItem

    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        verticalLayout {
            switchLineItem = ankoView({ SwitchListLineItem(it) }, theme = 0) {
                title = item.title
                setSwitchChecked(item.checked)
                setOnSwitchClickListener {
                    // An unchecked switch sends null rather than false, so the filter entry is
                    // cleared instead of being set to false.
                    updater(item.key, if (isChecked) true else null, false, item.type)
                }
            }.lparams(matchParent, dimen(R.dimen.UIKit_CellView_PrimaryLabel_Size))
            view {
                backgroundColor = ColorPalette.divider()
                // INVISIBLE keeps the divider's space, so rows with and without a visible divider
                // keep the same height.
                visibility = when (visible) {
                    true -> View.VISIBLE
                    else -> View.INVISIBLE
                }
            }.lparams(matchParent, dip(1)) {
                leftMargin = dip(16)
            }
        }
    }

    fun setSwitchChecked(checked: Boolean) = switchLineItem.setSwitchChecked(checked)

}
