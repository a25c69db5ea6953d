/*
 * Checks a phone field when it loses focus. Non-empty text sets an error when ao8.v rejects it or
 * checkValueUnique reports a duplicate, and the activity is then told which entry changed.
 */
package com.cydevex.compass.qualifiedLeads.activities

import android.view.View
import android.widget.EditText
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CompassTextInputLayout
import com.instabug.library.ao8

class PhoneFocusListener(
    private val layout: CompassTextInputLayout,
    private val activity: EditLeadActivity,
    private val index: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v is EditText) {
            // Gaining focus, or empty text, always clears the error state.
            layout.isErrorEnabled =
                !hasFocus && layout.text.toString().isNotEmpty() && (!ao8.v(layout.text.toString()) || !EditLeadActivity.checkValueUnique(
                    activity,
                    layout.text.toString()
                ))
            if (!hasFocus && layout.text.toString().isNotEmpty()) {
                // A format failure takes precedence, so a value that is both invalid and
                // duplicated shows only the invalid-phone message.
                if (!ao8.v(layout.text.toString()))
                    layout.error = activity.getString(R.string.error_invalid_phone)
                else if (!EditLeadActivity.checkValueUnique(activity, layout.text.toString()))
                    layout.error = activity.getString(R.string.error_duplicate_phone)
                // This runs on every blur with non-empty text, valid or not.
                EditLeadActivity.onPhoneEntryChanged(activity, index)
            }
        }
    }
}
