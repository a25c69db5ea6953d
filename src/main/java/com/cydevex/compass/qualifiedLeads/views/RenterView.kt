/*
 * Shows a renter lead form bound to a RenterFormModel. It has an income-requirement row that opens
 * a single-choice sheet, and a move-in date text. Income labels come from string resources and are
 * paired with enum values in an ordered map. A pick is mapped back to its enum, stored in the
 * model and shown on the row. The update methods push model values back into the row, the sheet
 * and the date text.
 */
package com.cydevex.compass.qualifiedLeads.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLeadIncomeRequirement
import com.cydevex.compass.R
import com.cydevex.uilibrary.views.GenericBottomSheet
import kotlinx.coroutines.Dispatchers
import androidx.databinding.DataBindingUtil
import com.cydevex.compass.qualifiedLeads.viewModels.RenterFormModel
import com.cydevex.compass.utils.ContactsHelper
import com.cydevex.uilibrary.views.OptionSheet
import unnamed.DateUtils
import unnamed.LeadRenterLayoutBinding

class RenterView(
    context: Context,
    attributeSet: AttributeSet?
) : RelativeLayout(context, attributeSet) {
    /**
     * Inflated in the property initializer, which runs before init, so init can hand the binding
     * its model.
     */
    val binding: LeadRenterLayoutBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.lead_renter_layout,
            this,
            true
        )
    val model = RenterFormModel()

    private lateinit var incomeRequirementView: OptionSheet
    private var incomeOptions: Map<QualifiedLeadIncomeRequirement, String> = mutableMapOf()
    var contactsHelper = ContactsHelper()

    init {
        binding.setModel(model)
        setupIncomeRequirementView()
        setupClickListeners()
    }

    private fun buildIncomeOptions() {
        incomeOptions = mapOf(
            QualifiedLeadIncomeRequirement.NONE to context.getString(R.string.none),
            QualifiedLeadIncomeRequirement.MET to context.getString(R.string.met),
            QualifiedLeadIncomeRequirement.HAS_GUARANTOR to context.getString(R.string.has_guarantor)
        )
    }

    private fun setupIncomeRequirementView() {
        buildIncomeOptions()
        incomeRequirementView =
            contactsHelper.singleSelectSheet(context.getString(R.string.income_requirements), incomeOptions.values.toList())
        // Clears earlier handlers first, so each pick is handled once.
        incomeRequirementView.cleared.removeSubscribers()
        // Map the picked label back to its requirement
        incomeRequirementView.cleared.subscribe(Dispatchers.Main, onNext = { list ->
            val selectedOption = list.first()
            val requirement = incomeOptions.filterValues { selectedOption == it }.keys.firstOrNull()
            requirement?.let {
                // Runs only when the label maps back to a requirement. The resource strings must
                // stay distinct for the lookup to pick the right one. Picking the has_guarantor
                // label stores HAS_GUARANTOR.
                model.incomeRequirement().value = it
                binding.incomeRequirement.endItemText = selectedOption
            }
        })
    }

    private fun setupClickListeners() {
        binding.incomeRequirement.setOnClickListener {
            GenericBottomSheet.show(
                incomeRequirementView,
                incomeRequirementView.title,
                context
            )
        }
    }

    /**
     * A requirement with no label, such as null, leaves the row and the sheet as they were.
     */
    fun updateIncomeRequirementView() {
        incomeOptions[model.incomeRequirement().value]?.let {
            binding.incomeRequirement.endItemText = it
            incomeRequirementView.setSelection(listOf(it))
        }
    }

    /**
     * Reads moveInDate once and writes the result to the text, so the text refreshes only when
     * this is called.
     */
    fun updateMoveInDate() {
        // Null and 0L both show the select-date prompt. Any other value goes through DateUtils.formatWithYear.
        binding.moveInDate.text = model.moveInDate().value?.let {
            when (it) {
                0L -> context.getString(R.string.select_date)
                else -> DateUtils.formatWithYear(it)
            }
        } ?: context.getString(R.string.select_date)
    }
}
