/*
 * Builds a filter bottom sheet with Anko. It has a header with a title and a clear-all button, a
 * search field that appears only for lists of 20 or more items, and a scrolling list of indented
 * checkboxes, one per dag item. The selection is held in selectedValues, a set of node ids.
 * applyFilterKeys loads it from dag before createView builds the views. Each checkbox toggle
 * updates the set for the node, its direct children and its parent, then brings every checkbox in
 * line with the set.
 */
package com.cydevex.compass.fragments.listings

import android.graphics.Color
import android.text.InputType
import android.view.View
import android.widget.LinearLayout

import com.cydevex.compass.R
import com.cydevex.corelibrary.models.search.SearchMultiSelectType
import com.cydevex.designsystem.library.components.listitem.CheckboxSingleLineListItem
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColorResource
import unnamed.Dag
import unnamed.DagItem
import unnamed.FontFactory

import java.util.HashSet

import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

import snail.Observable

class MultiSelectFilterBottomSheetUI(
        type: SearchMultiSelectType,
        val title: String?
) : AnkoComponent<MultiSelectFilterBottomSheet> {
    /**
     * Must be assigned before applyFilterKeys or createView, since both read it, and reading it
     * earlier throws.
     */
    lateinit var dag: Dag
    /**
     * Stored by applyFilterKeys and passed to dag.selectedIds to work out the loaded selection.
     */
    private var filterKeys: List<Any>? = null
    val selectionChanges = Observable<MultiSelectSelection?>()
    /**
     * Filled by createView in dag.items order. clearSelection walks it to uncheck every box.
     */
    val checkboxItems = mutableListOf<CheckboxSingleLineListItem>()
    /**
     * This is assigned inside createView(). Calling clearSelection before then throws.
     */
    lateinit var clearButton: View
    /**
     * Leaves initialSelectedValues as it was, so only the live selection is emptied.
     */
    private fun clearSelection() {
        selectedValues.clear()
        checkboxItems.forEach { it.isChecked = false }
        clearButton.visibility = View.GONE
    }

    // True when the node has a parent and every child of that parent matches [checked]
    private fun areAllChildrenChecked(
            node: DagItem,
            checked: Boolean
    ): Boolean =
        node.parent.id != -1
                && node.parent.children.filter {
                    // The !! throws if any sibling's checkbox is still null when a box is toggled.
                    dag.items[it.id].checkbox!!.isChecked == checked
                }.size == node.parent.children.size

    /**
     * A separate HashSet copy made by applyFilterKeys, so later edits to selectedValues do not
     * change it.
     */
    var initialSelectedValues: Set<Any> = mutableSetOf()

    /**
     * applyFilterKeys replaces this with a new set rather than refilling it, so any reference
     * taken to the old set stops tracking the selection.
     */
    var selectedValues = mutableSetOf<Any>()

    /**
     * Created with this component and attached to the search field in createView.
     */
    private val searchWatcher = MultiSelectSearchWatcher(this)

    fun applyFilterKeys(keys: List<Any>?) {
        filterKeys = keys
        // Turns the ids returned by dag.selectedIds into a mutable set that the checkbox listeners
        // can edit in place.
        selectedValues = dag.selectedIds(filterKeys).toMutableSet()
        initialSelectedValues = HashSet(selectedValues)
    }

    override fun createView(ui: AnkoContext<MultiSelectFilterBottomSheet>): View = with(ui) {
        // The search field is only shown for long lists
        val searchVisibility = if (dag.items.size < 20) View.GONE else View.VISIBLE
        // For example, 19 dag items keep the search field GONE, while 20 make it VISIBLE.
        val rootView = verticalLayout {
            // Header
            relativeLayout {
                // Title
                textView(title) {
                    textColor = Color.BLACK
                    textSize = 20f
                    typeface = FontFactory.getBoldFont(ui.ctx)
                }.lparams(wrapContent, wrapContent) {
                    topMargin = dip(24)
                    bottomMargin = dip(16)
                    leftMargin = dip(16)
                }

                // Clear All
                clearButton = textView {
                    // This is read once while building. Call applyFilterKeys before createView() so the
                    // button and boxes show the loaded selection.
                    visibility = if (selectedValues.isEmpty()) View.GONE else View.VISIBLE
                    textColorResource = R.color.colorPrimary
                    textSize = 20f
                    typeface = FontFactory.getBoldFont(ui.ctx)
                    textResource = R.string.all_clear
                    setOnClickListener { clearSelection() }
                }.lparams(wrapContent, wrapContent) {
                    topMargin = dip(24)
                    bottomMargin = dip(16)
                    leftMargin = dip(16)
                    rightMargin = dip(16)
                    alignParentEnd()
                }
            }

            // Search
            editText {
                maxLines = 1
                inputType = InputType.TYPE_CLASS_TEXT
                visibility = searchVisibility
                setBackgroundResource(R.drawable.search_token_background)
                hint = "Search for $title"
                textSize = 16f
                typeface = FontFactory.typeface(ui.ctx)
                // Runs before the watcher is added on the next line, so this initial text does not
                // reach searchWatcher.
                setText("")
                addTextChangedListener(searchWatcher)
                horizontalPadding = dip(16)
            }.lparams(matchParent, wrapContent) {
                rightMargin = dip(8)
                leftMargin = dip(8)
                bottomMargin = dip(16)
            }

            // Items
            scrollView {
                verticalLayout {
                    dag.items.forEach { node ->
                        ankoView({ CheckboxSingleLineListItem(it) }, theme = 0) {
                            // Replaced by the lparams block below, which ends with matchParent
                            // width and the single_list_item_height dimension.
                            layoutParams = LinearLayout.LayoutParams(wrapContent, dip(48))
                            // Every item gets its checkbox here before any box can be toggled.
                            // areAllChildrenChecked and the sync loop below dereference it with
                            // !!, and areAllChildrenChecked finds each sibling through
                            // dag.items[id], so ids must match positions in dag.items.
                            node.checkbox = this
                            checkboxItems.add(this)

                            title = node.node.displayText
                            isChecked = selectedValues
                                    .contains(node.node.id)

                            // Example: parent P has children A and B, and A is already checked.
                            // Checking B adds B and B's own children, finds both siblings checked
                            // and adds P, and the sync loop then ticks P's box.
                            setOnCheckedChangeListener { _, _ ->
                                val allChildValues = node
                                        .node
                                        .children
                                        .map { it.id }
                                // Reads this checkbox's state after the change, so it chooses
                                // whether to add or remove.
                                if (isChecked) {
                                    clearButton.visibility = View.VISIBLE
                                    // Update the selected values set
                                    selectedValues.add(node.node.id)
                                    // Only the direct children of the toggled node are added here,
                                    // not deeper descendants.
                                    selectedValues.addAll(allChildValues)

                                    // If every child is checked including this one, check the parent
                                    if (areAllChildrenChecked(
                                                    node = node,
                                                    checked = isChecked
                                            )
                                    ) selectedValues.add(node.parent.id)

                                } else {
                                    // Update the selected values set
                                    selectedValues.remove(node.node.id)
                                    // Unchecking removes the node and its direct children, and
                                    // also removes the parent once every sibling's box reads
                                    // unchecked.
                                    selectedValues.removeAll(allChildValues)

                                    // If every child is unchecked including this one, uncheck the parent
                                    if (areAllChildrenChecked(
                                                    node = node,
                                                    checked = isChecked
                                            )
                                    ) selectedValues.remove(node.parent.id)

                                    // The clear button is hidden only when nothing at all is left
                                    // selected.
                                    if (selectedValues.isEmpty())
                                        clearButton.visibility = View.GONE
                                }

                                // Brings every checkbox in line with selectedValues, including the
                                // children and parent changed above. A box is written only when
                                // its state differs from the set.
                                dag.items.forEach {
                                    if (selectedValues.contains(it.node.id)) {
                                        if (!it.checkbox?.isChecked!!) {
                                            it.checkbox?.isChecked = true
                                        }
                                    } else if (it.checkbox?.isChecked!!) {
                                        it.checkbox?.isChecked = false
                                    }
                                }
                            }
                        }.lparams(wrapContent, wrapContent) {
                            // The indent scales with node.level. For example, a value of 2 gives
                            // dip(40).
                            leftMargin = dip(node.level * 20)
                            // Together with the next line this overrides the dip(48) height given
                            // earlier, so the final height comes from the dimension resource.
                            width = matchParent
                            height = context.resources.getDimensionPixelSize(R.dimen.single_list_item_height)
                        }
                    }
                }.lparams(matchParent, wrapContent)
            }.lparams(matchParent, wrapContent)
        }
        // The vertical layout holding the header, search field and list is the view returned from
        // createView.
        rootView
    }
}
