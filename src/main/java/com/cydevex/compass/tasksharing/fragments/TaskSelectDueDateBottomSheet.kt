/*
 * Shows a bottom sheet of due-date shortcuts (none, today, tomorrow, 7 and 14 days ahead) and a
 * custom calendar picker, and reports the chosen time in millis to a listener. create puts the
 * current due date into the fragment arguments and sets the listener. onCreateView reads the date
 * back into dueDate, and onViewCreated builds each row's label, check mark and click handler from
 * it. Every choice, from a shortcut row or from the picker's positive button, goes through
 * selectDueDate, which stores the value, notifies the listener and dismisses the sheet.
 */
package com.cydevex.compass.tasksharing.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.cydevex.compass.R
import com.cydevex.designsystem.library.fragment.BaseBottomSheetFragment
import com.google.android.material.datepicker.MaterialDatePicker

import java.util.Calendar

import unnamed.CalendarProvider
import androidx.core.content.ContextCompat
import unnamed.DueDateFormatter
import unnamed.DueDateSelectionListener
import unnamed.TaskDateUtils
import unnamed.TaskSelectDueDateBinding

class TaskSelectDueDateBottomSheet : BaseBottomSheetFragment() {

    private lateinit var binding: TaskSelectDueDateBinding

    // 0 stands for "no due date"
    private var dueDate: Long? = 0L
    /**
     * Assigned only in create, and selectDueDate reads it, so the sheet must be built through
     * create.
     */
    private lateinit var dateSelectionListener: DueDateSelectionListener

    /**
     * Keeps the start drawable the row already has, clears top and bottom, and puts the check icon
     * at the end when checked or removes it otherwise.
     */
    private fun setCheckIcon(view: TextView, checked: Boolean) {
        val icon = if (checked) {
            ContextCompat.getDrawable(view.context, R.drawable.ic_check)
        } else {
            null
        }
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(
            view.compoundDrawablesRelative[0],
            null,
            icon,
            null,
        )
    }

    private fun setupDateOptions() = with(binding) {
        val today = CalendarProvider.today().timeInMillis
        tvSelectNoDueDate.run {
            text = DueDateFormatter.format(null)
            // Only the stored 0 sentinel ticks this row; create and onCreateView turn a missing or
            // null date into 0, so a fresh sheet with no date ticks it.
            setCheckIcon(this, dueDate != null && dueDate == 0L)
            setOnClickListener {
                // The no-date choice reports null, not 0, to the listener.
                selectDueDate(null)
            }
        }
        tvSelectToday.run {
            setCheckIcon(this, TaskDateUtils.isToday(dueDate))
            text = DueDateFormatter.format(today)
            setOnClickListener {
                selectDueDate(today)
            }
        }
        tvSelectTomorrow.run tmrw@{
            val tomorrow = TaskDateUtils.addDays(today, 1)
            setCheckIcon(this@tmrw, TaskDateUtils.isTomorrow(dueDate))
            text = DueDateFormatter.format(tomorrow)
            setOnClickListener {
                selectDueDate(tomorrow)
            }
        }
        tvSelectThisWeek.run weekEnd@{
            val thisWeekEnd = TaskDateUtils.addDays(today, 7)
            // A null dueDate is compared as 0. The row is ticked when daysBetween reports the same
            // 7-day offset this option sets, as for a date built by addDays(today, 7).
            setCheckIcon(
                this@weekEnd,
                TaskDateUtils.daysBetween(today, dueDate ?: 0L) == 7L,
            )
            text = DueDateFormatter.format(thisWeekEnd)
            setOnClickListener {
                selectDueDate(thisWeekEnd)
            }
        }
        tvSelectNextWeek.run nextWeek@{
            // Offset of 14 days from today, one week past this week's end. The check below
            // compares against the same 14.
            val nextWeekEnd = TaskDateUtils.addDays(today, 14)
            setCheckIcon(
                this@nextWeek,
                TaskDateUtils.daysBetween(today, dueDate ?: 0L) == 14L,
            )
            text = DueDateFormatter.format(nextWeekEnd)
            setOnClickListener {
                selectDueDate(nextWeekEnd)
            }
        }
        tvSelectCustomDate.setOnClickListener {
            showCustomDatePicker()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = TaskSelectDueDateBinding.inflate(inflater, container, false)

        // getLong returns 0 when the key is absent, and the elvis covers null arguments, so
        // dueDate starts non-null here.
        dueDate = arguments?.getLong("task_due_at", 0L) ?: 0L

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupDateOptions()
    }

    private fun selectDueDate(selectedDueAt: Long?) {
        dueDate = selectedDueAt
        dateSelectionListener.onDueDateSelected(dueDate)
        dismiss()
    }

    private fun showCustomDatePicker() {
        // Starts at the current moment and moves to dueDate only when one is set, so with no date
        // the picker opens on today.
        val calendar = Calendar.getInstance()
        dueDate?.let {
            if (it != 0L) calendar.timeInMillis = it
        }

        val picker = MaterialDatePicker.Builder.datePicker()
            .setTheme(R.style.CompassCalendarTheme)
            .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
            .setSelection(DueDateFormatter.toPickerSelection(calendar.timeInMillis))
            .build()

        // The picker's selection is converted back through DueDateFormatter before it goes through
        // selectDueDate.
        picker.addOnPositiveButtonClickListener { selection ->
            selectDueDate(DueDateFormatter.fromPickerSelection(selection))
        }

        picker.show(childFragmentManager, "task_date_picker_dialog")
    }

    companion object {
        fun create(
            dueDate: Long?,
            listener: DueDateSelectionListener,
        ): TaskSelectDueDateBottomSheet = TaskSelectDueDateBottomSheet().apply {
            arguments = Bundle().apply {
                putLong("task_due_at", dueDate ?: 0L)
            }
            dateSelectionListener = listener
        }
    }
}
