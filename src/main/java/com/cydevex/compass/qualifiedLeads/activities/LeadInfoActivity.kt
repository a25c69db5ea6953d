/*
 * Edits a qualified lead's transaction type and its buyer or renter details. The lead comes from
 * the shared view model and is kept as an initial and an edited copy in the lead info view model.
 * onCreate seeds that view model and binds the layout. setupBindings then builds the lead type
 * option sheet and shows the panel for the edited type. Each type pick or form change writes into
 * the view model and re-evaluates the Done button, whose enabled state also decides whether
 * leaving asks for confirmation. The screen finishes whenever the view model's result observable
 * emits.
 */
package com.cydevex.compass.qualifiedLeads.activities

import android.os.Bundle
import android.view.View
import android.widget.Toast
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLeadIncomeRequirement
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLeadTransactionType
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.qualifiedLeads.views.BuyerView
import com.cydevex.compass.qualifiedLeads.views.LeadTypeBottomSheet
import com.cydevex.corelibrary.extensions.observeChanges
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import android.util.Log
import com.cydevex.compass.qualifiedLeads.viewModels.BuyerFormModel
import com.cydevex.compass.utils.ContactsHelper
import com.cydevex.uilibrary.views.OptionSheet
import kotlinx.coroutines.Dispatchers
import unnamed.ActivityLeadInfoBinding
import unnamed.ConfirmationDialog
import unnamed.NavigationHost
import java.util.Locale
import unnamed.AppComponent
import unnamed.aboutContactSharedViewModel
import unnamed.leadInfoViewModel

class LeadInfoActivity : BaseActivity(), NavigationHost {

    lateinit var binding: ActivityLeadInfoBinding

    private val leadInfoViewModel by lazy {
        AppComponent.from(this).leadInfoViewModel()
    }

    lateinit var leadTypeView: OptionSheet
    private val leadTypeHelper = ContactsHelper()
    private val aboutContactSharedViewModel by lazy {
        AppComponent.from(application).aboutContactSharedViewModel()
    }
    /**
     * Holds one display label per transaction type. The selection handler in setLeadType turns a
     * picked label back into its type by searching these values.
     */
    private val leadTypeLabels: MutableMap<QualifiedLeadTransactionType, String> = mutableMapOf()

    // Closes the screen when the shared view model holds no lead with an id.
    private val qualifiedLead by lazy {
        aboutContactSharedViewModel.qualifiedLead().also {
            if (it.value?.id.isNullOrEmpty()) {
                Log.w("LeadInfoActivity", "QualifiedLead is null from ${callingActivity?.className}")
                finish()
            }
        }.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLeadInfoBinding.inflate(layoutInflater)
        // finish() inside the lazy block does not stop onCreate, so with no lead the rest still
        // runs against whatever initialQualifiedLead the view model already holds.
        qualifiedLead?.let {
            leadInfoViewModel.initialQualifiedLead = it
        }
        // Runs after the assignment above, so any state the reset draws from initialQualifiedLead
        // comes from this lead.
        leadInfoViewModel.resetEditedLead()
        binding.setViewModel(leadInfoViewModel)
        // A lifecycle owner is needed for LiveData expressions in the layout to update the views.
        binding.lifecycleOwner = this
        setContentView(binding.root)
        setUpToolbar()
        setupBindings()
    }

    private fun setupBindings() {
        // Must run before the listener below can fire, because the listener reads the lateinit
        // leadTypeView that setLeadType assigns.
        setLeadType()
        // The picked type goes the way a pick from the lead type options goes.
        val leadTypeListener = LeadTypeBottomSheet.SelectionListener { type ->
            leadTypeLabels[type]?.let { label -> leadTypeView.cleared.next(listOf(label)) }
        }
        binding.leadType.setOnClickListener {
            LeadTypeBottomSheet.newInstance(
                leadInfoViewModel.editedLead.transactionType,
                leadTypeListener
            )
                .show(
                    supportFragmentManager,
                    "lead_type_bottom_sheet"
                )
        }
        // A sheet the system recreated with this screen reports to the new screen.
        (supportFragmentManager.findFragmentByTag("lead_type_bottom_sheet") as? LeadTypeBottomSheet)
            ?.selectionListener = leadTypeListener

        // Any emission closes the screen, and an empty result shows a long toast first.
        leadInfoViewModel.resultObservable.subscribe(Dispatchers.Main, onNext = {
            if (it.isEmpty()) {
                Toast.makeText(this, getString(R.string.empty_lead_error), Toast.LENGTH_LONG)
                    .show()
            }
            finish()
        })

        // Shows the panel for the type the edited lead starts with.
        updateViewForTransactionType()
    }

    private fun setLeadType() {
        populateLeadTypeLabels()
        leadTypeView = leadTypeHelper.singleSelectSheet(
            "Lead type",
            leadTypeLabels.values.toList()
        )

        // Drops any subscribers already on cleared, so the handler below is the only one that
        // reacts to a pick.
        leadTypeView.cleared.removeSubscribers()
        leadTypeView.cleared.subscribe(Dispatchers.Main, onNext = {
            val selected = it.first().toString()
            val lead =
                leadTypeLabels.filter { entry ->
                    entry.value == selected
                }.keys.firstOrNull()
            lead?.let { type ->
                leadInfoViewModel.resetEditedLead()
                leadInfoViewModel.editedLead.transactionType = type
                binding.leadType.endItemText = selected
                updateViewForTransactionType()
                updateDoneButton()
            }
        })
        // When the initial type has no label, for example a null type, the row text and the sheet
        // selection stay unset.
        val label = leadTypeLabels[leadInfoViewModel.initialQualifiedLead.transactionType]
        if (label != null) {
            binding.leadType.endItemText = label
            leadTypeView.setSelection(listOf(label))
        }
    }

    /**
     * Builds each label from the enum name, lowercased, with underscores turned into spaces and
     * the first letter capitalised. For example, BUYER becomes "Buyer" and a name like A_B becomes
     * "A b".
     */
    private fun populateLeadTypeLabels() {
        QualifiedLeadTransactionType.values().forEach {
            leadTypeLabels[it] =
                it.name.lowercase(Locale.ROOT).replace('_', ' ').replaceFirstChar { char ->
                    char.uppercase(
                        Locale.ROOT
                    )
                }
        }
    }

    private fun updateViewForTransactionType() {
        // BUYER and RENTER first fill their panels from the initial lead. A null type falls to
        // else and is then shown as NONE.
        when (leadInfoViewModel.editedLead.transactionType) {
            QualifiedLeadTransactionType.BUYER -> setUpBuyerView()
            QualifiedLeadTransactionType.RENTER -> setUpRenterView()
            QualifiedLeadTransactionType.NONE -> binding.noneView.visibility = View.VISIBLE
            else -> updateLeadTypeVisibility()
        }
        // Always runs, so exactly one of the three panels stays visible and the others are hidden.
        updateLeadTypeVisibility()
    }

    private fun setUpToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            // An enabled Done button stands for unsaved changes, so leaving then asks for
            // confirmation first.
            if (isDoneEnabled()) {
                confirmGoBack()
            } else {
                onBackPressed()
            }
        }
    }

    /**
     * The panel is refilled from the initial lead each time BUYER is chosen, so values typed
     * earlier under BUYER are not kept. Every change to the three fields copies the panel's model
     * into formState.
     */
    private fun setUpBuyerView() {
        binding.buyerView.visibility = View.VISIBLE
        val buyerView = binding.buyerView
        bindBuyerModel(buyerView)

        buyerView.model.timeframe().observeChanges(this) {
            leadInfoViewModel.formState = buyerView.model
            updateDoneButton()
        }
        buyerView.model.preApprovedStatus().observeChanges(this) {
            leadInfoViewModel.formState = buyerView.model
            updateDoneButton()
        }
        buyerView.model.preApprovedAmount().observeChanges(this) {
            leadInfoViewModel.formState = buyerView.model
            updateDoneButton()
        }
    }

    private fun bindBuyerModel(buyerView: BuyerView) {
        // A fresh model is filled from the initial lead and copied into the view's model, and a
        // null budget becomes empty text.
        val buyerViewModel: BuyerFormModel = BuyerFormModel()
        buyerViewModel.timeframe().value = leadInfoViewModel.initialQualifiedLead.timeframeToBuy
        buyerViewModel.preApprovedAmount().value = leadInfoViewModel.initialQualifiedLead.budget?.toString() ?: ""
        buyerViewModel.preApprovedStatus().value = leadInfoViewModel.initialQualifiedLead.preApproved
        buyerView.model.copyFrom(buyerViewModel)
        leadInfoViewModel.formState = buyerView.model
        // The amount field is set by hand from the model.
        buyerView.binding.preApprovedAmount.setText(buyerView.model.preApprovedAmount().value)
        buyerView.updateTimelineView()
        buyerView.updatePreApprovalView()
    }

    /**
     * Like the buyer panel, this one is refilled from the initial lead. A null moveInStart becomes
     * 0L, which the date picker shows as today, and a null income requirement becomes NONE.
     */
    private fun setUpRenterView() {
        val renterView = binding.renterView
        renterView.visibility = View.VISIBLE
        val renterViewModel = binding.renterView.model
        renterViewModel.moveInDate().value = leadInfoViewModel.initialQualifiedLead.moveInStart ?: 0L
        renterViewModel.incomeRequirement().value =
            leadInfoViewModel.initialQualifiedLead.incomeRequirement ?: QualifiedLeadIncomeRequirement.NONE
        renterViewModel.income().value = leadInfoViewModel.initialQualifiedLead.budget?.toString() ?: ""
        renterView.updateIncomeRequirementView()
        renterView.updateMoveInDate()

        renterView.binding.income.setText(renterView.model.income().value)
        // The picker opens on the model's current date, and a confirmed pick writes the new epoch
        // value into the model and refreshes the row.
        renterView.binding.moveInDateRow.setOnClickListener {
            showDatePicker(renterView.model.moveInDate().value ?: 0L) {
                renterView.model.moveInDate().value = it
                renterView.updateMoveInDate()
            }
        }
        // Each of the three renter fields copies the panel's model into incomeState and refreshes
        // Done.
        renterView.model.income().observeChanges(this) {
            leadInfoViewModel.incomeState = renterView.model
            updateDoneButton()
        }
        renterView.model.incomeRequirement().observeChanges(this) {
            leadInfoViewModel.incomeState = renterView.model
            updateDoneButton()
        }
        renterView.model.moveInDate().observeChanges(this) {
            leadInfoViewModel.incomeState = renterView.model
            updateDoneButton()
        }
    }

    private fun confirmGoBack() {
        // The discard action goes back, and the cancel action does nothing, so the edits stay.
        ConfirmationDialog(
            this,
            getString(R.string.discard_changes_edit),
            getString(R.string.lead_info_confirm),
            getString(R.string.contact_filter_discard),
            getString(R.string.cancel),
            {
                onBackPressed()
            },
            {}
        ).create().show()
    }

    /**
     * A nonzero start is selected as it is. A zero start falls back to today in UTC.
     */
    private fun showDatePicker(startTimeEpoch: Long, callback: (Long) -> Unit) {
        val picker = MaterialDatePicker.Builder.datePicker()
            .setTheme(R.style.CompassCalendarTheme)
            .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
            .setSelection(
                if (startTimeEpoch != 0L) {
                    startTimeEpoch
                } else {
                    MaterialDatePicker.todayInUtcMilliseconds()
                }
            )
            .build()
        // The callback receives the picked day as epoch milliseconds, and a null selection becomes
        // 0L.
        picker.addOnPositiveButtonClickListener(DatePickerListener(callback))
        picker.show(supportFragmentManager, "lead_profile_date_picker")
    }

    /**
     * setUpToolbar reads this as the unsaved-changes flag.
     */
    private fun isDoneEnabled(): Boolean {
        return binding.doneButton.isEnabled
    }

    /**
     * Each type has its own change check. A lead that is neither BUYER nor RENTER, null included,
     * enables Done only when its type has changed.
     */
    private fun updateDoneButton() {
        when (leadInfoViewModel.editedLead.transactionType) {
            QualifiedLeadTransactionType.BUYER -> {
                binding.doneButton.isEnabled =
                    leadInfoViewModel.isLeadInfoChanged() || leadInfoViewModel.isTransactionTypeChanged()
            }
            QualifiedLeadTransactionType.RENTER -> {
                binding.doneButton.isEnabled =
                    leadInfoViewModel.isRenterInfoChanged() || leadInfoViewModel.isTransactionTypeChanged()
            }
            else -> {
                binding.doneButton.isEnabled =
                    leadInfoViewModel.isTransactionTypeChanged()
            }
        }
    }

    private fun updateLeadTypeVisibility() {
        // A null type is treated as NONE.
        val lead = leadInfoViewModel.editedLead.transactionType ?: QualifiedLeadTransactionType.NONE
        binding.buyerView.visibility = if (lead == QualifiedLeadTransactionType.BUYER) View.VISIBLE else View.GONE
        binding.noneView.visibility = if (lead == QualifiedLeadTransactionType.NONE) View.VISIBLE else View.GONE
        binding.renterView.visibility = if (lead == QualifiedLeadTransactionType.RENTER) View.VISIBLE else View.GONE
    }

    /**
     * Turns a null selection into 0L before calling the callback, so the callback always gets a
     * non-null value.
     */
    private class DatePickerListener(val callback: (Long) -> Unit) :
        MaterialPickerOnPositiveButtonClickListener<Long> {
        override fun onPositiveButtonClick(selection: Long?) {
            val selected = selection ?: 0L
            callback(selected)
        }
    }
}
