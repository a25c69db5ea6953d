/*
 * Lets the user pick several values of one filter in a bottom sheet and publishes the picks
 * through observable. onCreate reads all arguments, builds the UI with a Dag made from the filter,
 * preselects keys and creates the view once; onCreateView only hands that view back. Live
 * selection changes are forwarded on the main dispatcher. Dismissing or cancelling publishes the
 * final selection as node values.
 */
package com.cydevex.compass.fragments.listings

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import apiv3.gen.filterv2.filterconfig.Filter
import com.cydevex.compass.R
import com.cydevex.compass.models.search.FilterWrapper
import com.cydevex.corelibrary.models.search.SearchMultiSelectType
import com.cydevex.designsystem.library.fragment.BaseBottomSheetFragment
import kotlinx.coroutines.Dispatchers
import org.jetbrains.anko.AnkoContext
import unnamed.Dag
import snail.Observable

class MultiSelectFilterBottomSheet : BaseBottomSheetFragment() {
    private lateinit var multiSelectFragmentView: View
    private lateinit var multiSelectFilterType: SearchMultiSelectType
    private var title: String? = null

    lateinit var ui: MultiSelectFilterBottomSheetUI

    internal val observable = Observable<MultiSelectSelection?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing or wrongly typed argument falls back to PROPERTY_TYPE.
        multiSelectFilterType =
            arguments?.getSerializable("multi_select_filter_type") as? SearchMultiSelectType
                ?: SearchMultiSelectType.PROPERTY_TYPE

        title = arguments?.getString("title_key") ?: ""

        val selectedIds: Iterable<Int> =
            (arguments?.getIntArray("selected_values"))?.toList()
                ?: LinkedHashSet()

        // Without a FilterWrapper argument, the Dag is built from an empty Filter().
        val filterWrapper = arguments?.getSerializable("dag_key")
            as? FilterWrapper
            ?: FilterWrapper(Filter())

        ui = MultiSelectFilterBottomSheetUI(multiSelectFilterType, title)
        ui.dag = Dag.fromFilter(filterWrapper.filter)
        // Every change the UI emits is passed on unchanged, on Dispatchers.Main.
        ui.selectionChanges.subscribe(
            Dispatchers.Main,
            onNext = { observable.next(it) }
        )

        val filterKeys: List<Any?>? = filterWrapper.selectedValue as? List<*>

        // Keys come from filterWrapper.selectedValue when it is a List, and selected_values is then ignored; otherwise
        // ids become decimal strings, e.g. [3, 7] gives "3" and "7".
        if (filterKeys == null) {
            val intKeys: List<String> = selectedIds.map { it.toInt().toString() }
            ui.applyFilterKeys(intKeys)
        } else {
            val stringKeys: List<String> = filterKeys.map { it.toString() }
            ui.applyFilterKeys(stringKeys)
        }

        // The view is built here rather than in onCreateView, so each call to onCreateView returns
        // this same instance.
        multiSelectFragmentView = ui.createView(AnkoContext.create(requireContext(), this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A tap outside cancels the sheet, which goes through onCancel and so publishes the
        // selection.
        dialog?.setCanceledOnTouchOutside(true)
        return multiSelectFragmentView
    }

    private fun publishSelection() {
        // A set in insertion order: indices that share one node value publish that value once,
        // e.g. two indices that both map to "a" give ["a"].
        val values: MutableSet<String> = LinkedHashSet()

        for (i in ui.selectedValues) {
            // Each selected value is an index into ui.dag.items; a value outside its range throws.
            val key: String = ui.dag.items[i as Int].node.value
            values.add(key)
        }

        // An empty selection publishes null, not an empty selection.
        if (values.isEmpty()) {
            observable.next(null)
        } else {
            // The selection carries the Dag and the current index set along with the keys.
            observable.next(MultiSelectSelection(values.toList(), ui.dag, ui.selectedValues))
        }

        // Reassigns a new HashSet with the same elements after the previous set went into the selection.
        ui.selectedValues = HashSet(ui.selectedValues)
    }

    override fun dismiss() {
        // Publishing comes before super.dismiss(), while ui still holds the selection.
        publishSelection()
        super.dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        publishSelection()
        super.onCancel(dialog)
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }
}
