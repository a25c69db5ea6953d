package com.cydevex.uilibrary.views.search

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import snail.Observable

/**
 * Options in groups (a group name and its options) and which of them are chosen, for
 * [HierarchicalMultiSelectCellView].
 */
data class NestedSelection(
    val groups: List<Pair<String, List<String>>> = emptyList(),
    val selected: Set<String> = emptySet()
)

/**
 * A search filter row of options in groups: a check box per group, and below it one per option,
 * indented. Checking a group chooses all its options. Each change sends the new [NestedSelection]
 * on [valUpdated].
 */
class HierarchicalMultiSelectCellView : AnkoComponent<Context> {

    private var container: LinearLayout? = null

    val valUpdated = Observable<NestedSelection>()

    var selection: NestedSelection = NestedSelection()
        set(value) {
            field = value
            render()
        }

    override fun createView(ui: AnkoContext<Context>): View {
        val layout = LinearLayout(ui.ctx).apply { orientation = LinearLayout.VERTICAL }
        container = layout
        ui.addView(layout, null)
        render()
        return layout
    }

    private fun render() {
        val layout = container ?: return
        layout.removeAllViews()
        val indent = (24 * layout.resources.displayMetrics.density).toInt()
        selection.groups.forEach { (group, options) ->
            layout.addView(CheckBox(layout.context).apply {
                text = group
                isChecked = options.isNotEmpty() && selection.selected.containsAll(options)
                setOnClickListener { choose(options, isChecked) }
            })
            options.forEach { option ->
                layout.addView(CheckBox(layout.context).apply {
                    text = option
                    isChecked = option in selection.selected
                    setPadding(indent, 0, 0, 0)
                    setOnClickListener { choose(listOf(option), isChecked) }
                })
            }
        }
    }

    private fun choose(options: List<String>, checked: Boolean) {
        val selected = if (checked) selection.selected + options else selection.selected - options.toSet()
        selection = selection.copy(selected = selected)
        valUpdated.next(selection)
    }
}
