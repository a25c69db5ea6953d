/*
 * Maps each of three restriction states on a listing description to two string resource IDs, one
 * for a label and one for a description, each chosen by an exhaustive when.
 */
package com.cydevex.corelibrary.models.listings

import com.cydevex.compass.R

enum class ListingDescriptionRestriction {
    LOGIN_REQUIRED,
    VERIFICATION_REQUIRED,
    SENDING_VERIFICATION_EMAIL;

    fun getLabelRes(): Int {
        return when (this) {
            LOGIN_REQUIRED -> R.string.verification_logged_out_label
            VERIFICATION_REQUIRED -> R.string.verification_pending_label
            SENDING_VERIFICATION_EMAIL -> R.string.sending_verification_email_label
        }
    }

    fun getDescriptionRes(): Int {
        return when (this) {
            LOGIN_REQUIRED -> R.string.verification_logged_out_description
            VERIFICATION_REQUIRED -> R.string.verification_pending_description
            // Reuses the pending-verification description, so only its label differs from
            // VERIFICATION_REQUIRED.
            SENDING_VERIFICATION_EMAIL -> R.string.verification_pending_description
        }
    }
}
