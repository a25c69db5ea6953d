/*
 * Turns a date chosen in the picker into a yyyy-MM-dd string and applies it as the lead's
 * birthday.
 */
package com.cydevex.compass.qualifiedLeads.activities

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.cydevex.compass.viewmodels.contacts.InfoType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BirthdayDateSetListener(private val calendar: Calendar, private val activity: EditLeadActivity) :
    DatePickerDialog.OnDateSetListener {
    override fun onDateSet(v: DatePicker?, year: Int, month: Int, day: Int) {
        // Month is zero-based as the picker reports it, so month 0, day 5 of 1990 formats as
        // 1990-01-05; the time fields are zeroed.
        calendar.set(year, month, day, 0, 0, 0)
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        activity.applyInfoField(
            InfoType.BIRTHDAY,
            sdf.format(calendar.time)
        )
    }
}
