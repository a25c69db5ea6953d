package com.cydevex.compass.qualifiedLeads.activities

import android.app.DatePickerDialog
import android.content.DialogInterface
import com.cydevex.compass.viewmodels.contacts.InfoType
import com.heapanalytics.android.internal.HeapInternal

/**
 * Clears the birthday from a date picker dialog button: it closes the clicked dialog, resets the
 * picker, and applies an empty birthday.
 */
class ClearBirthdayClickListener(private val dialog: DatePickerDialog, private val activity: EditLeadActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, which: Int) {
        // Heap records the click before any dismissal or state change happens.
        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(di, which)
        di?.dismiss()
        // Feeds year, month and day 0 back through the dialog's own date-changed callback.
        dialog.onDateChanged(dialog.datePicker, 0, 0, 0)
        activity.applyInfoField(
            InfoType.BIRTHDAY,
            ""
        )
    }
}
