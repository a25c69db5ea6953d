package com.cydevex.compass.qualifiedLeads.views

import android.util.Patterns
import android.view.View
import com.cydevex.designsystem.library.components.CompassTextInputLayout

/** True for a phone number: 7 to 15 digits, with spaces, dashes, dots, brackets or a leading +. */
fun String.isValidPhone(): Boolean =
    Patterns.PHONE.matcher(this).matches() && count { it.isDigit() } in 7..15

/** True for a web address (with or without its scheme). */
fun String.isValidUrl(): Boolean = isNotEmpty() && Patterns.WEB_URL.matcher(this).matches()

/**
 * Checks the field's text when it loses the focus: an empty or valid text clears the error, any
 * other shows message under the field.
 */
fun errorOnBlur(field: CompassTextInputLayout, isValid: (String) -> Boolean, message: String): View.OnFocusChangeListener =
    View.OnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) {
            val text = field.text?.toString().orEmpty()
            if (text.isEmpty() || isValid(text)) {
                field.error = null
                field.isErrorEnabled = false
            } else {
                field.isErrorEnabled = true
                field.error = message
            }
        }
    }
