/*
 * Lets the user add or edit a recurring occasion, which is an event-type label or a custom label
 * plus a date, within a list passed in through the fragment arguments. getContentView inflates the
 * binding and fills the occasion spinner. onViewCreated then loads the list, seeds the form from
 * the entry at the given position if there is one, and observes the view model's position, custom
 * label and date text so that each change re-runs toggleSaveButton. Saving writes the built event
 * into the list, either replacing the entry at the position or appending, and returns the whole
 * list to the calling activity before finishing it.
 */
package com.cydevex.compass.fragments.contacts

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import apiv3.gen.contacts.api.contact.EventType
import apiv3.gen.contacts.api.contact.RecurringEvent
import com.cydevex.compass.R
import com.cydevex.corelibrary.extensions.observeChanges
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import unnamed.Converter
import unnamed.FragmentCreateOccasionBinding
import unnamed.ImpOccasionViewModel
import unnamed.formatLabel
import unnamed.toDisplayName

class CreateImpOccasionFragment: CreateContactBaseFragment() {

    private lateinit var binding: FragmentCreateOccasionBinding
    private val viewModel: ImpOccasionViewModel = ImpOccasionViewModel()
    /**
     * Index of the event being edited; null when a new event is being added.
     */
    private var selectedPosition: Int? = null
    /**
     * BIRTHDAY and OTHER are left out of the choices. setupOccasionSpinner appends "Custom", so
     * after setup "Custom" is the last label.
     */
    private val eventTypeLabels: MutableList<String> = EventType.values().filter {
        it != EventType.BIRTHDAY && it != EventType.OTHER
    }.map {
        formatLabel(toDisplayName(it.name))
    }.toMutableList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBindings()
    }

    /**
     * Called from the base onCreateView, before onViewCreated, so binding and the spinner already
     * exist when setupBindings runs.
     */
    override fun getContentView(): View {
            binding = FragmentCreateOccasionBinding.inflate(LayoutInflater.from(requireContext()))
            binding.viewModel = viewModel
            setupOccasionSpinner()

            return binding.root
        }

    private fun setupBindings() {
        binding.occasionLayout.setOnClickListener {
            openOccasionSpinner((it))
        }

        // This list is shared with saveContact, which edits it in place and returns it as the
        // result.
        viewModel.events = arguments?.getSerializable("contact_generic_list") as ArrayList<RecurringEvent>
        selectedPosition = arguments?.getSerializable("contact_address_position") as? Int
        selectedPosition?.let {
            // The existing event seeds the form, and hasUnsavedChanges later compares against it.
            viewModel.originalEvent = viewModel.events[it]
            viewModel.loadOriginalEvent()
        }
        // Every observer ends in toggleSaveButton, so the save item is re-evaluated on each change
        // to the spinner, the custom label or the date.
        viewModel.occasionPosition.observeChanges(viewLifecycleOwner) { onOccasionSelected(it) }
        viewModel.customLabel.observeChanges(viewLifecycleOwner) { onCustomLabelSet(it) }
        viewModel.dateText.observeChanges(viewLifecycleOwner) { onLabelChanged(it) }
        binding.dateField.setOnClickListener {
            onDateFieldClicked((it))
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun openOccasionSpinner(view: View) {
        binding.occasionSpinner.performClick()
    }

    private fun onOccasionSelected(selectedOccasionPosition: Int) {
        // For "Custom", the title comes from the custom label rather than from the label list.
        if (eventTypeLabels[selectedOccasionPosition] == "Custom") {
            binding.customOccasionLayout.visibility = View.VISIBLE
            // If no custom label has been entered yet, the previous title stays in place.
            viewModel.customLabel.value?.let { viewModel.occasionTitle = it }

        } else {
            // INVISIBLE, unlike GONE, keeps the custom field's space in the layout.
            binding.customOccasionLayout.visibility = View.INVISIBLE
            viewModel.occasionTitle = eventTypeLabels[selectedOccasionPosition]
        }
        toggleSaveButton()
    }

    private fun onCustomLabelSet(customOccasion: String) {
        viewModel.occasionTitle = customOccasion
        toggleSaveButton()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onLabelChanged(s: String) {
        toggleSaveButton()
    }

    private fun onDateFieldClicked(view: View) {
        showDatePicker(view as TextView)
    }

    private fun setupOccasionSpinner() {

        // Appending here makes "Custom" the last spinner entry, which isCustomLabelValid detects
        // by its index.
        eventTypeLabels.add("Custom")
        viewModel.occasionOptions = eventTypeLabels.toTypedArray()
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, viewModel.occasionOptions)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.occasionSpinner.adapter = adapter

    }

    /**
     * "Select date" is treated as unset, the same as blank text.
     */
    override fun isFormValid() = !viewModel.dateText.value.isNullOrBlank()
            && viewModel.dateText.value != "Select date"
            && isCustomLabelValid()

    /**
     * The form fails only when the last entry ("Custom") is selected and the custom label is
     * blank. For example, with four labels, position 3 plus an empty label is invalid.
     */
    private fun isCustomLabelValid() = !(viewModel.occasionPosition.value != null
            && viewModel.occasionPosition.value == eventTypeLabels.size - 1
            && viewModel.customLabel.value.isNullOrBlank())

    /**
     * For a new event both stored values are null, so any date text or title counts as a change.
     */
    override fun hasUnsavedChanges(): Boolean {
        val currentDateString = viewModel.dateText.value
        val serverDate =
            viewModel.originalEvent?.dueDate?.let { Converter.formatDate(it) }

        val currentTag = viewModel.occasionTitle
        val serverTag = viewModel.originalEvent?.title

        return (currentDateString != serverDate || currentTag != serverTag)
    }

    private fun showDatePicker(targetView: TextView) {
        // The picker opens on today's date, and the same Calendar is later overwritten with the
        // chosen date.
        val c: Calendar = Calendar.getInstance()
        val day = c.get(Calendar.DAY_OF_MONTH)
        val month = c.get(Calendar.MONTH)
        val year = c.get(Calendar.YEAR)

        val dialog = DatePickerDialog(
            requireContext(),
            R.style.DatePickerDialogTheme,
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                updateDateText(c, targetView, year, month, dayOfMonth)
            }, year, month, day
        )

        dialog.setOnShowListener {
            configureDialogButtons(dialog, it)
        }
        dialog.show()
    }

    private fun updateDateText(
        c: Calendar,
        targetView: TextView,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        // Time of day is zeroed. The month is zero-based as in Calendar, so month 2 and day 5
        // display as "3/5/" followed by the year, with Locale.US fixing the format.
        c.set(year, month, dayOfMonth, 0, 0, 0)
        val sdf = SimpleDateFormat("M/d/yyyy", Locale.US)
        targetView.text = sdf.format(c.time)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun configureDialogButtons(dialog: DatePickerDialog, dialogInterface: DialogInterface) {

        // Context.getColor exists only from API 23, so older devices go through ContextCompat.
        // Both branches give all three buttons the same color.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        } else {
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL)
                .setTextColor(requireContext().getColor(R.color.colorPrimary))
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(requireContext().getColor(R.color.colorPrimary))
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(requireContext().getColor(R.color.colorPrimary))
        }
    }

    override fun saveContact() {
        // When editing, the event at its index is replaced; when adding, the new event is appended
        // to the end.
        selectedPosition?.let {
            viewModel.events[it] = viewModel.buildEvent()
        } ?: run {
            viewModel.events.add(viewModel.buildEvent())
        }


        val data = Intent()
        // The original title argument is passed back together with the full updated list under
        // "contact_result_list".
        data.putExtra("title", arguments?.getString("title"))
        data.putExtra("contact_result_list", viewModel.events)
        activity?.setResult(Activity.RESULT_OK, data)
        (activity as AppCompatActivity).finish()
    }
}
