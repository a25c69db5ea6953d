/*
 * Responds to each text change in an extra contact field. Text that ao8.r rejects disables the
 * view's text view. Text that passes is written into the lead's emailModels at this row's index,
 * and the save state is refreshed.
 */
package com.cydevex.compass.qualifiedLeads.activities

import com.cydevex.compass.qualifiedLeads.views.AddMoreLeadView
import com.instabug.library.ao8
import com.instabug.library.yc6

class ContactFieldListener(
    private val view: AddMoreLeadView,
    private val activity: EditLeadActivity,
    private val index: Int
) : yc6 {
    override fun d(obj: Any?) {
        (obj as String).let { text ->
            if (!ao8.r(text)) {
                view.textView.isEnabled = false
            } else {
                EditLeadActivity.accessLeadViewModel(activity).emailModels[index] =
                    view.model
                // This is enabled only for non-empty, accepted text on rows 0 and 1; for example,
                // row 2 stays disabled.
                view.textView.isEnabled = text.isNotEmpty() && ao8.r(text) && index < 2
                EditLeadActivity.refreshSaveState(activity)
            }
        }
    }
}
