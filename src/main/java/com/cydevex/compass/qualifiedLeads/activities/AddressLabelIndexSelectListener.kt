/*
 * Handles picking an address label by its Int position for the address view at a fixed index. It
 * shows the label from fu4.a.a(), selects it in the source view, and shows the custom box only for
 * "Custom". It then stores the view's model at that index in addressModels and refreshes the save
 * state.
 */
package com.cydevex.compass.qualifiedLeads.activities

import com.cydevex.compass.qualifiedLeads.views.AddAddressView
import com.heapanalytics.android.internal.HeapInternal
import com.instabug.library.fu4
import com.instabug.library.r31
import com.instabug.library.yc6

class AddressLabelIndexSelectListener(
        private val view: AddAddressView,
        private val activity: EditLeadActivity,
        private val index: Int
) : yc6 {
    override fun d(obj: Any?) {
        (obj as Int).let { pos ->
            val options = fu4.a
            HeapInternal.suppress_android_widget_TextView_setText(view.addressLabelText, options.a()[pos])
            val selectedAddressLabel = options.a()[pos]
            view.sourceView.selectItems(r31.d(selectedAddressLabel))
            if (selectedAddressLabel == "Custom") {
                view.setCustomBoxVisibility(true)
            } else {
                view.setCustomBoxVisibility(false)
            }
            // The model goes into the slot given to the constructor, not the picked position; for
            // example, index 2 with position 0 writes addressModels[2].
            EditLeadActivity.accessLeadViewModel(activity).addressModels[index] = view.viewModel
            EditLeadActivity.refreshSaveState(activity)
        }
    }
}
