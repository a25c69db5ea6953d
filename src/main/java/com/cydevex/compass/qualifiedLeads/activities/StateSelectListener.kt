/*
 * Handles picking a state by its Int position for the first address. It passes the state string
 * from fu4.a.f() to the view model's j and stores the model in addressModels slot 0. It then shows
 * the state in the spinner text, selects it in the state view, and refreshes the save state.
 */
package com.cydevex.compass.qualifiedLeads.activities

import com.cydevex.compass.qualifiedLeads.views.AddAddressView
import com.heapanalytics.android.internal.HeapInternal
import com.instabug.library.fu4
import com.instabug.library.r31
import com.instabug.library.yc6

class StateSelectListener(
    private val view: AddAddressView,
    private val activity: EditLeadActivity
) : yc6 {
    override fun d(obj: Any?) {
        (obj as Int).let { index ->
            val options = fu4.a
            view.viewModel.j(
                options.f().elementAt(index) as String
            )
            // The slot is always 0; the picked position only chooses the state.
            EditLeadActivity.accessLeadViewModel(activity).addressModels[0] = view.viewModel
            HeapInternal.suppress_android_widget_TextView_setText(
                view.stateSpinnerText,
                options.f().elementAt(index) as CharSequence?
            )
            // The selection is passed through r31.d before it reaches selectItems.
            view.stateView.selectItems(r31.d(options.f().elementAt(index)))
            EditLeadActivity.refreshSaveState(activity)
        }
    }
}
