/*
 * Presents a filter's options as a tree of nodes whose tri-state selection is derived from a list
 * of chosen values, and shows that tree under a search box in a RecyclerView. initOptions builds
 * the tree and setSelection stores the values; each calls applySelection, so they work in either
 * order. onPause sends the values of the checked nodes through cleared, and getFilterKey counts
 * those same values.
 */
package com.cydevex.uilibrary.views.filter.tree

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.filterv2.filterconfig.Filter
import com.cydevex.uilibrary.R
import com.cydevex.uilibrary.views.FilterView
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import snail.Observable

/**
 * Nested multi-select: a filter's options as a tree of tri-state check boxes, with a search box
 * for long lists. On pause it sends the values of the checked options through getCleared().
 */
class NHMSView : FilterView {
    /**
     * Set by attach or createView; getFilterKey reads it when nothing is checked, so calling that
     * first throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private var title = ""
    private var tree: FilterTree? = null
    /**
     * Kept so the selection can be re-applied when the tree arrives after setSelection.
     */
    private var selection: List<String> = emptyList()
    private val cleared = Observable<Any?>()

    override fun attach(context: Context) {
        this.context = context
    }

    override fun getCleared(): Observable<Any?> = cleared

    override fun getFilterKey(): String {
        // Two checked nodes with non-empty values give "2 item(s)"; none gives the R.string.any
        // text.
        val count = selectedValues().size
        return if (count == 0) context.getString(R.string.any) else "$count item(s)"
    }

    override fun getTitle(): String = title

    override fun setQuery(query: String) {
        title = query
    }

    override fun isSearchable(): Boolean = true

    override fun initOptions(filter: Filter, isAndLogic: Boolean) {
        tree = FilterTree.build(filter)
        applySelection()
    }

    override fun setSelection(selection: Any?) {
        // Input that is not a list clears the selection; list items become strings, so a null item
        // becomes "null".
        this.selection = (selection as? List<*>)?.map { "$it" } ?: emptyList()
        applySelection()
    }

    override fun onPause() {
        cleared.next(selectedValues())
    }

    override fun createView(ui: AnkoContext<*>): View {
        attach(ui.ctx)
        // Before initOptions the list is empty.
        val filterTree = tree ?: FilterTree(emptyList())
        // Assigned in the editText block before the RecyclerView block runs, which passes it to
        // the adapter.
        lateinit var searchText: EditText
        return ui.verticalLayout {
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            searchText = editText {
                hint = title
                singleLine = true
            }.lparams(width = matchParent, height = wrapContent) {
                leftMargin = dip(16)
                rightMargin = dip(16)
            }
            ankoView({ RecyclerView(it) }, theme = 0) {
                layoutManager = LinearLayoutManager(context)
                adapter = NhmsTreeAdapter(context, searchText, filterTree, Observable<Any?>())
            }.lparams(width = matchParent, height = wrapContent)
        }
    }

    /**
     * The values of every checked option, parents before children.
     */
    private fun selectedValues(): List<String> =
        allNodes().filter { it.selectionState == CheckBoxTriStates.Companion.SelectionState.Checked }
            .map { it.value }
            .filter { it.isNotEmpty() }

    /**
     * Depth-first, node before its children, which gives selectedValues its parent-first order.
     */
    private fun allNodes(): List<TreeNode> {
        val nodes = mutableListOf<TreeNode>()
        fun visit(node: TreeNode) {
            nodes += node
            node.children.forEach { visit(it) }
        }
        tree?.roots?.forEach { visit(it) }
        return nodes
    }

    /**
     * Checks the options whose value is selected; a parent shows checked when all its children
     * are, indeterminate when some are.
     */
    private fun applySelection() {
        fun apply(node: TreeNode): CheckBoxTriStates.Companion.SelectionState {
            val own = if (node.value in selection) CheckBoxTriStates.Companion.SelectionState.Checked
            else CheckBoxTriStates.Companion.SelectionState.UnChecked
            val childStates = node.children.map { apply(it) }
            node.selectionState = when {
                // A selected node or a leaf keeps its own state. For example, an unselected parent
                // whose children come out Checked and UnChecked becomes Indeterminate. If every
                // child is Checked the parent becomes Checked, and its value is then reported too.
                own == CheckBoxTriStates.Companion.SelectionState.Checked || childStates.isEmpty() -> own
                childStates.all { it == CheckBoxTriStates.Companion.SelectionState.Checked } ->
                    CheckBoxTriStates.Companion.SelectionState.Checked
                // An Indeterminate child also makes the parent Indeterminate.
                childStates.any { it != CheckBoxTriStates.Companion.SelectionState.UnChecked } ->
                    CheckBoxTriStates.Companion.SelectionState.Indeterminate
                else -> own
            }
            return node.selectionState
        }
        tree?.roots?.forEach { apply(it) }
    }
}
