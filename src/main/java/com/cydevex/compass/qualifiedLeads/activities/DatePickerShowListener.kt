/*
 * Colors the neutral, negative and positive buttons of a date picker dialog with colorPrimary. The
 * dialog's buttons exist only once it is shown, so this work runs in onShow. Both branches set the
 * same three buttons to the same color resource; they differ only in how the color is looked up.
 */
package com.cydevex.compass.qualifiedLeads.activities

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Build
import com.cydevex.compass.R
import androidx.core.content.ContextCompat

class DatePickerShowListener(private val dialog: DatePickerDialog, private val activity: EditLeadActivity) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // Context.getColor(int) exists only from API 23 (M), so older devices go through
        // ContextCompat.getColor.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL)
                .setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
        } else {
            // On API 23 and later, the activity resolves the color against its own theme.
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL)
                .setTextColor(activity.getColor(R.color.colorPrimary))
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(activity.getColor(R.color.colorPrimary))
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(activity.getColor(R.color.colorPrimary))
        }
    }
}
