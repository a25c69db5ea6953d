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
import com.instabug.library.cb
import com.instabug.library.cy4
import com.instabug.library.dy4
import com.instabug.library.ec5
import com.instabug.library.en1
import com.instabug.library.fv8
import com.instabug.library.i71
import kotlinx.coroutines.Dispatchers
import com.instabug.library.nq9
import com.instabug.library.ua
import unnamed.NavigationHost
import com.instabug.library.y67
import java.util.Locale
import unnamed.AppComponent
import unnamed.aboutContactSharedViewModel

class LeadInfoActivity : BaseActivity(), NavigationHost {

    lateinit var binding: cb

    private val leadInfoViewModel by lazy {
        AppComponent.from(this).leadInfoViewModel()
    }

    lateinit var leadTypeView: y67
    private val leadTypeHelper = en1()
    private val aboutContactSharedViewModel by lazy {
        AppComponent.from(application).aboutContactSharedViewModel()
    }
    private val leadTypeLabels: MutableMap<QualifiedLeadTransactionType, String> = mutableMapOf()

    // Closes the screen when the shared view model holds no lead with an id.
    private val qualifiedLead by lazy {
        aboutContactSharedViewModel.e().also {
            if (it.value?.id.isNullOrEmpty()) {
                ec5.b()?.a("QualifiedLead is null from ${callingActivity?.className}")
                finish()
            }
        }.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = cb.W(layoutInflater)
        // finish() inside the lazy does not stop onCreate. A null lead only skips seeding here,
        // and setup below still runs.
        qualifiedLead?.let {
            leadInfoViewModel.setInitialQualifiedLead(it)
        }
        leadInfoViewModel.resetEditedLead()
        binding.Y(leadInfoViewModel)
        binding.K(this)
        setContentView(binding.t())
        setUpToolbar()
        setupBindings()
    }

    private fun setupBindings() {
        setLeadType()
        binding.S.setOnClickListener {
            LeadTypeBottomSheet.newInstance(
                leadInfoViewModel.editedLead.q(),
                dy4(this)
            )
                .show(
                    supportFragmentManager,
                    "lead_type_bottom_sheet"
                )
        }

        // Every emission closes the screen. An empty id shows the error toast first but still
        // finishes.
        leadInfoViewModel.savedLeadId.subscribe(Dispatchers.Main, onNext = {
            if (it.isEmpty()) {
                Toast.makeText(this, getString(R.string.empty_lead_error), Toast.LENGTH_LONG)
                    .show()
            }
            finish()
        })

        updateViewForTransactionType()
    }

    private fun setLeadType() {
        populateLeadTypeLabels()
        leadTypeView = leadTypeHelper.f(
            "Lead type",
            leadTypeLabels.values.toList()
        )

        leadTypeView.f().t()
        // Selections map back to their type by label text, and the first match wins. A label with
        // no matching type changes nothing.
        leadTypeView.f().subscribe(Dispatchers.Main, onNext = {
            val selected = it.first().toString()
            val lead =
                leadTypeLabels.filter { entry ->
                    entry.value == selected
                }.keys.firstOrNull()
            lead?.let { type ->
                leadInfoViewModel.resetEditedLead()
                leadInfoViewModel.editedLead.x(type)
                binding.S.setEndItemText(selected)
                updateViewForTransactionType()
                updateDoneButton()
            }
        })
        // The starting label comes from the original lead. If its type is null or unmapped, the
        // end text and preselection stay unset.
        val label = leadTypeLabels[leadInfoViewModel.originalLead.q()]
        if (label != null) {
            binding.S.setEndItemText(label)
            leadTypeView.l(listOf(label))
        }
    }

    private fun populateLeadTypeLabels() {
        // This fills the map in enum order, which becomes the option order. For example, BUYER
        // becomes "Buyer", and underscores turn into spaces. Locale.ROOT keeps the casing
        // independent of the device locale.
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
        // updateLeadTypeVisibility runs after every branch, so it has the final say on which panel
        // is shown.
        when (leadInfoViewModel.editedLead.q()) {
            QualifiedLeadTransactionType.BUYER -> setUpBuyerView()
            QualifiedLeadTransactionType.RENTER -> setUpRenterView()
            QualifiedLeadTransactionType.NONE -> nq9.o(binding.T, true)
            else -> updateLeadTypeVisibility()
        }
        updateLeadTypeVisibility()
    }

    private fun setUpToolbar() {
        binding.Q.setNavigationOnClickListener {
            // An enabled Done button stands for unsaved edits, so leaving then asks for
            // confirmation first.
            if (isDoneEnabled()) {
                confirmGoBack()
            } else {
                onBackPressed()
            }
        }
    }

    private fun setUpBuyerView() {
        binding.P.visibility = View.VISIBLE
        val buyerView = binding.P
        bindBuyerModel(buyerView)

        // Each of the three fields pushes the whole buyer model and re-checks Done.
        buyerView.model.d().observeChanges(ua.e(this)) {
            leadInfoViewModel.updateBuyerInfo(buyerView.model)
            updateDoneButton()
        }
        buyerView.model.c().observeChanges(ua.e(this)) {
            leadInfoViewModel.updateBuyerInfo(buyerView.model)
            updateDoneButton()
        }
        buyerView.model.b().observeChanges(ua.e(this)) {
            leadInfoViewModel.updateBuyerInfo(buyerView.model)
            updateDoneButton()
        }
    }

    private fun bindBuyerModel(buyerView: BuyerView) {
        val buyerViewModel: cy4 = cy4()
        // Fields are seeded from the original lead, not the edited one. A null a() becomes an
        // empty string.
        buyerViewModel.d().o(leadInfoViewModel.originalLead.o())
        buyerViewModel.b().o(leadInfoViewModel.originalLead.a()?.toString() ?: "")
        buyerViewModel.c().o(leadInfoViewModel.originalLead.i())
        buyerView.model.e(buyerViewModel)
        leadInfoViewModel.updateBuyerInfo(buyerView.model)
        buyerView.binding.P.setText(buyerView.model.b().e())
        buyerView.bindViews()
        buyerView.updateViews()
    }

    private fun setUpRenterView() {
        val renterView = binding.U
        nq9.o(renterView, true)
        val renterViewModel = binding.U.model
        // Missing values default to 0L and income NONE. A 0L date opens the picker on today.
        renterViewModel.d().o(leadInfoViewModel.originalLead.d() ?: 0L)
        renterViewModel.c().o(
            leadInfoViewModel.originalLead.b() ?: QualifiedLeadIncomeRequirement.NONE
        )
        renterViewModel.b().o(leadInfoViewModel.originalLead.a()?.toString() ?: "")
        renterView.bindViews()
        renterView.updateDateText()

        renterView.binding.S.setText(renterView.model.b().e())
        renterView.binding.R.setOnClickListener {
            showDatePicker(renterView.model.d().e() ?: 0L) {
                renterView.model.d().o(it)
                renterView.updateDateText()
            }
        }
        renterView.model.b().observeChanges(ua.e(this)) {
            leadInfoViewModel.updateRenterInfo(renterView.model)
            updateDoneButton()
        }
        renterView.model.c().observeChanges(ua.e(this)) {
            leadInfoViewModel.updateRenterInfo(renterView.model)
            updateDoneButton()
        }
        renterView.model.d().observeChanges(ua.e(this)) {
            leadInfoViewModel.updateRenterInfo(renterView.model)
            updateDoneButton()
        }
    }

    private fun confirmGoBack() {
        i71(
            this,
            getString(R.string.discard_changes_edit),
            getString(R.string.lead_info_confirm),
            getString(R.string.contact_filter_discard),
            getString(R.string.cancel),
            {
                // Confirming discard just goes back; nothing is saved.
                onBackPressed()
            }
        ).g()
    }

    /**
     * A nonzero start is converted before selection. A zero start falls back to today in UTC.
     */
    private fun showDatePicker(startTimeEpoch: Long, callback: (Long) -> Unit) {
        val picker = MaterialDatePicker.Builder.datePicker()
            .setTheme(R.style.CompassCalendarTheme)
            .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
            .setSelection(
                if (startTimeEpoch != 0L) {
                    fv8.a.a(startTimeEpoch)
                } else {
                    MaterialDatePicker.todayInUtcMilliseconds()
                }
            )
            .build()
        picker.addOnPositiveButtonClickListener(DatePickerListener(callback))
        picker.show(supportFragmentManager, "lead_profile_date_picker")
    }

    private fun isDoneEnabled(): Boolean {
        return binding.R.isEnabled
    }

    private fun updateDoneButton() {
        when (leadInfoViewModel.editedLead.q()) {
            QualifiedLeadTransactionType.BUYER -> {
                // Buyer leads also count buyer-specific edits, so either kind of change enables
                // Done.
                binding.R.isEnabled =
                    leadInfoViewModel.hasBuyerChanges() || leadInfoViewModel.hasChanges()
            }
            else -> {
                binding.R.isEnabled =
                    leadInfoViewModel.hasChanges()
            }
        }
    }

    private fun updateLeadTypeVisibility() {
        // A null type counts as NONE. Exactly one of the three panels ends up shown.
        val lead = leadInfoViewModel.editedLead.q() ?: QualifiedLeadTransactionType.NONE
        nq9.o(binding.P, lead == QualifiedLeadTransactionType.BUYER)
        nq9.o(binding.T, lead == QualifiedLeadTransactionType.NONE)
        nq9.o(binding.U, lead == QualifiedLeadTransactionType.RENTER)
    }

    private class DatePickerListener(val callback: (Long) -> Unit) :
        MaterialPickerOnPositiveButtonClickListener<Long> {
        override fun onPositiveButtonClick(selection: Long?) {
            // A null or unconvertible selection is passed on as 0L, which the renter view treats
            // as no date.
            val selected = fv8.a.c(selection) ?: 0L
            callback(selected)
        }
    }
}
