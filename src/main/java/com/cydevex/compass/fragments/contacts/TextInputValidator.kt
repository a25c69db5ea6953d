/*
 * Creates focus listeners that show an error message on a text input layout when the user leaves a
 * non-empty field whose text fails a given check.
 */
package com.cydevex.compass.fragments.contacts

import android.view.View
import android.widget.EditText
import com.cydevex.designsystem.library.components.CompassTextInputLayout

abstract class TextInputValidator {
    companion object {
        fun createFocusListener(
            view: CompassTextInputLayout,
            isValid: (String) -> Boolean,
            message: String
        ): View.OnFocusChangeListener =
            View.OnFocusChangeListener { currentFocus: View?, hasFocus ->
                validateOnFocusChange(view, isValid, message, currentFocus, hasFocus)
            }

        private fun validateOnFocusChange(
            view: CompassTextInputLayout,
            isValid: (String) -> Boolean,
            message: String,
            currentFocus: View?,
            hasFocus: Boolean
        ) {
            // Focus changes on views that are not EditText are ignored entirely.
            if (currentFocus !is EditText) return
            // Gaining focus, or leaving an empty field, clears the error. Because the error is
            // cleared when focus arrives, leaving with valid text keeps it cleared. Leaving with
            // text the check rejects shows the message.
            if (!hasFocus && view.getText().toString().isNotEmpty()) {
                if (!isValid(view.getText().toString())) {
                    view.setErrorEnabled(true)
                    view.error = message
                }
            } else {
                view.setErrorEnabled(false)
            }
        }

    }
}
