package com.cydevex.compass.qualifiedLeads.activities

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Build
import com.cydevex.compass.R
import com.instabug.library.kp1

/**
 * Tints all three dialog buttons with the primary colour; the buttons are only reliably available
 * once the dialog is shown.
 */
class DatePickerShowListener(private val dialog: DatePickerDialog, private val activity: EditLeadActivity) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // Context.getColor(int) exists only from API 23 (M), so older devices go through
        // kp1.getColor.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL)
                .setTextColor(kp1.getColor(activity, R.color.colorPrimary))
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(kp1.getColor(activity, R.color.colorPrimary))
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(kp1.getColor(activity, R.color.colorPrimary))
        } else {
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL)
                .setTextColor(activity.getColor(R.color.colorPrimary))
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(activity.getColor(R.color.colorPrimary))
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(activity.getColor(R.color.colorPrimary))
        }
    }
}
