/*
 * Extension functions that push deal state into the editing views and send user edits back through
 * update lambdas supplied by the caller. Value setters format and display, and the configure
 * functions attach listeners. The listing and client pickers delegate to AddListing and AddClients
 * and hand back whatever was picked.
 */
package com.cydevex.compass.businessTracker.create.adapters

import android.app.DatePickerDialog
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.deals.dealsmodel.DealConfidence
import apiv3.gen.deals.dealsmodel.OpportunityStage
import apiv3.gen.people.api.person.Person
import com.cydevex.compass.R
import com.cydevex.compass.businessTracker.create.contracts.AddClients
import com.cydevex.compass.businessTracker.create.contracts.AddListing
import com.cydevex.compass.businessTracker.create.views.ConfidenceView
import com.cydevex.compass.businessTracker.create.views.DealListingSingleLineView
import com.cydevex.compass.businessTracker.create.views.MembersView
import com.cydevex.designsystem.library.components.CompassTextInputLayout
import java.util.Calendar
import unnamed.AreaFormatter
import unnamed.DateFormatter
import unnamed.DealStageAdapter
import unnamed.DealStageTransition
import unnamed.DoubleParser
import unnamed.ListingImage
import unnamed.addDebouncedTextWatcher
import unnamed.beginDelayedTransition
import unnamed.parentOf
import unnamed.stripAll

fun MembersView.setMembersList(members: List<Person>) {
    setMembersList(members)
}

fun ConfidenceView.configureConfidence(
    confidence: DealConfidence?,
    updateDealConfidence: (DealConfidence) -> Unit
) {
    setConfidence(confidence)
    // Any other check ID maps to null and is ignored, so updateDealConfidence only ever receives
    // HIGH, LOW or MEDIUM.
    setConfidenceLevelClickListener { _, checkId ->
        val selectedConfidence: DealConfidence? = when (checkId) {
            R.id.cc_high -> DealConfidence.HIGH
            R.id.cc_low -> DealConfidence.LOW
            R.id.cc_medium -> DealConfidence.MEDIUM
            else -> null
        }
        if (selectedConfidence != null) {
            updateDealConfidence(selectedConfidence)
        }
    }
}

fun CompassTextInputLayout.setUpWithDatePicker(
    date: Calendar?,
    updateEstimatedCloseDate: (Calendar) -> Unit
) {
    setText(date?.let { DateFormatter.format(it.timeInMillis) } ?: "")
    // Not focusable, so tapping the field opens the date picker instead of the keyboard.
    inputEditTextView.isFocusable = false
    inputEditTextView.setOnClickListener {
        // When a date is given, that same Calendar object is changed in place and passed on;
        // otherwise the picker starts at today.
        val cal = date ?: Calendar.getInstance()

        val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            cal.set(year, month, day, 0, 0, 0)
            setText(DateFormatter.format(cal.timeInMillis))
            updateEstimatedCloseDate(cal)
        }

        val modalTotalPicker =
            DatePickerDialog(
                context,
                dateSetListener,
                cal[Calendar.YEAR],
                cal[Calendar.MONTH],
                cal[Calendar.DAY_OF_MONTH]
            )
        modalTotalPicker.show()
    }
}

fun RecyclerView.setDealStages(
    dealStages: List<OpportunityStage?>,
    stage: OpportunityStage?,
    updateDealStage: (OpportunityStage) -> Unit
) {
    adapter =
        DealStageAdapter(
            dealStages,
            stage
        ) { selectedStage ->
            updateDealStage(selectedStage)
            // After the stage is reported, the parent view animates the next layout change with
            // the stage transition.
            val parent = parentOf()
            parent.beginDelayedTransition(DealStageTransition.defaultTransition())
        }
}

fun CompassTextInputLayout.setAmountText(amount: Double?) {
    val formattedText = AreaFormatter.format(amount)
    setText(formattedText)
}

fun DealListingSingleLineView.setListingInfo(listing: ListingImage?) {
    this.setListingInfo(listing)
}

fun CompassTextInputLayout.configureBudgetInput(updateBudget: (Double?) -> Unit) {
    setErrorIconOnClickListener(null)
    enableErrorStateClear = false
    inputEditTextView.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun afterTextChanged(editable: Editable?) {
            val text = editable.toString()
            // Dollar signs and commas are stripped before parsing, so "$12,500.50" gives 12500.5.
            // Empty or unparsable text becomes 0.0, so updateBudget never receives null.
            val newDouble = DoubleParser.parseOrNull(text.stripAll(listOf("$", ",")))
            val newBudget = newDouble ?: 0.0
            // Amounts of 10,000,000,000 or more show the overflow warning, but the value is still
            // passed to updateBudget.
            if (newBudget >= 10000000000L) {
                isErrorEnabled = true
                error = context.getString(R.string.edit_deal_budget_overflow_warning)
            } else {
                isErrorEnabled = false
            }
            updateBudget(newBudget)
        }
    })
}

fun DealListingSingleLineView.configure(
    listing: AddListing?,
    updateListing: (ListingImage?) -> Unit
) {
    // One action asks the AddListing picker for a listing and reports it, and the other reports
    // null to clear it. When listing is null, the first action does nothing.
    setup(R.string.address, R.string.none, {
        listing?.addListing { selectedListing ->
            updateListing(selectedListing)
        }
    }, {
        updateListing(null)
    })
}

fun MembersView.configureAddClientsCTA(
    getExistingContactsIDs: () -> ArrayList<String>,
    clients: AddClients?,
    updateClients: ((List<Person>) -> Unit)?
) {
    setOnAddMembersCTAClickListener {
        // The current contact IDs are read at click time, not when the listener is set; with
        // clients null the click does nothing.
        clients?.addClients(getExistingContactsIDs()) { contacts ->
            updateClients?.invoke(contacts)
        }
    }
}

fun MembersView.configureEditMode(
    removeClient: (Int) -> Unit
) {
    setOnEditModeEndIconClick { _, index ->
        removeClient(index)
    }
}

fun CompassTextInputLayout.setTextChangedListener(afterTextChangedDelayed: () -> Unit) {
    // Returns from the whole function when the layout has no EditText, so no watcher is added.
    with(editText ?: return) {
        addDebouncedTextWatcher({
            afterTextChangedDelayed()
        })
    }
}
