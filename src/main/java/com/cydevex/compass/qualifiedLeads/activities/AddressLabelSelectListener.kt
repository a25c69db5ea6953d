/*
 * Handles picking an address label by its Int position for the first address. It shows the label
 * and selects it in the source view. For "Custom" it shows the custom box and fills it, and for
 * any other label it hides the box. It then stores the model in slot 0 and refreshes the save
 * state.
 */
package com.cydevex.compass.qualifiedLeads.activities

import com.cydevex.compass.qualifiedLeads.views.AddAddressView
import com.heapanalytics.android.internal.HeapInternal
import com.instabug.library.fu4
import com.instabug.library.r31
import com.instabug.library.yc6

class AddressLabelSelectListener(
    private val view: AddAddressView,
    private val activity: EditLeadActivity
) : yc6 {
    override fun d(obj: Any?) {
        (obj as Int).let { index ->
            val options = fu4.a
            HeapInternal.suppress_android_widget_TextView_setText(view.addressLabelText, options.a()[index])
            val selectedAddressLabel = options.a()[index]
            view.sourceView.selectItems(r31.d(selectedAddressLabel))
            if (selectedAddressLabel == "Custom") {
                view.setCustomBoxVisibility(true)
                // Only this path fills the box, using the view model's c().e() value.
                view.customBox.setText(view.viewModel.c().e() as CharSequence?)
            } else {
                view.setCustomBoxVisibility(false)
            }
            // The slot is always 0, whatever label position was picked.
            EditLeadActivity.accessLeadViewModel(activity).addressModels[0] = view.viewModel
            EditLeadActivity.refreshSaveState(activity)
        }
    }
}
