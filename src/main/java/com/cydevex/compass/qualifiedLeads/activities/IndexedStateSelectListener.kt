/*
 * Handles picking a state by its Int position for the address view at a fixed index. It passes the
 * state string from fu4.a.f() to the view model's j, stores the model in addressModels at that
 * index, shows the state in the spinner text and selects it in the state view. It then refreshes
 * the save state last.
 */
package com.cydevex.compass.qualifiedLeads.activities

import com.cydevex.compass.qualifiedLeads.views.AddAddressView
import com.heapanalytics.android.internal.HeapInternal
import com.instabug.library.fu4
import com.instabug.library.r31
import com.instabug.library.yc6

class IndexedStateSelectListener(
    private val view: AddAddressView,
    private val activity: EditLeadActivity,
    private val index: Int
) : yc6 {
    override fun d(obj: Any?) {
        (obj as Int).let { stateIndex ->
            val options = fu4.a
            // The same position is looked up in f() three times. A position past its end throws
            // from elementAt.
            view.viewModel.j(
                options.f().elementAt(stateIndex) as String
            )
            // The constructor index picks the slot, so each address row updates only its own
            // entry.
            EditLeadActivity.accessLeadViewModel(activity).addressModels[index] = view.viewModel
            HeapInternal.suppress_android_widget_TextView_setText(
                view.stateSpinnerText,
                options.f().elementAt(stateIndex) as CharSequence?
            )
            view.stateView.selectItems(r31.d(options.f().elementAt(stateIndex)))
            EditLeadActivity.refreshSaveState(activity)
        }
    }
}
