/*
 * Shows a buyer lead form bound to a BuyerFormModel. It has two rows, timeframe to buy and
 * pre-approval status, and each row opens a single-choice sheet. Every enum value is paired with a
 * display label in an ordered map, and the sheet lists those labels. A pick is mapped back to its
 * enum, written to the model and shown as the row's end text. The update methods go the other way,
 * from a model value to the row text and the sheet's selection.
 */
package com.cydevex.compass.qualifiedLeads.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLeadPreApprovedStatus
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLeadTimeframe
import com.cydevex.compass.R
import com.cydevex.uilibrary.views.GenericBottomSheet
import kotlinx.coroutines.Dispatchers
import androidx.databinding.DataBindingUtil
import com.cydevex.compass.qualifiedLeads.viewModels.BuyerFormModel
import com.cydevex.compass.utils.ContactsHelper
import com.cydevex.uilibrary.views.OptionSheet
import unnamed.LeadBuyerLayoutBinding

class BuyerView(
    context: Context,
    attributeSet: AttributeSet?
) : RelativeLayout(context, attributeSet) {
    var binding: LeadBuyerLayoutBinding
    var model = BuyerFormModel()
    var contactsHelper = ContactsHelper()
    private lateinit var timelineView: OptionSheet
    private lateinit var preApprovalView: OptionSheet
    /**
     * Replaced in init by the label map. mapOf keeps insertion order, so the sheet lists labels in
     * the order they are written.
     */
    private var timeframeOptions: Map<QualifiedLeadTimeframe, String> =
        mutableMapOf()
    private var preApprovalOptions: Map<QualifiedLeadPreApprovedStatus, String> =
        mutableMapOf()

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.lead_buyer_layout,
            this,
            true
        )
        // The layout gets the same model instance that the sheet handlers write and the update
        // methods read.
        binding.setModel(model)
        buildTimeframeOptions()
        setupPreApprovalView()
        setupTimelineView()
        setupClickListeners()
    }

    private fun buildPreApprovalOptions() {
        preApprovalOptions = mapOf(
            QualifiedLeadPreApprovedStatus.NONE to "None",
            QualifiedLeadPreApprovedStatus.PRE_APPROVED to "Pre-approved",
            QualifiedLeadPreApprovedStatus.NOT_PRE_APPROVED to "Not Pre-approved"
        )
    }

    private fun setupPreApprovalView() {
        buildPreApprovalOptions()
        preApprovalView =
            contactsHelper.singleSelectSheet(
                "Pre-approval",
                preApprovalOptions.values.toMutableList()
            )
        // Drops any earlier handlers on cleared before the one below is added, so each pick is
        // handled by a single subscriber.
        preApprovalView.cleared.removeSubscribers()
        // Map the picked label back to its status
        preApprovalView.cleared.subscribe(Dispatchers.Main, onNext = { list ->
            val selectedOption = list.first().toString()
            val selectedStatus =
                preApprovalOptions.filterValues { selectedOption == it }.keys.firstOrNull()
            selectedStatus?.let {
                // Reached only when the label was found. The labels are distinct, so the reverse
                // lookup cannot match two statuses. Picking "Not Pre-approved" stores
                // NOT_PRE_APPROVED and shows that label on the row.
                model.preApprovedStatus().value = it
                binding.preApproval.endItemText = selectedOption
            }
        })
    }

    private fun buildTimeframeOptions() {
        timeframeOptions = mapOf(
            QualifiedLeadTimeframe.NONE to "None",
            QualifiedLeadTimeframe.LESS_THAN_THREE_MONTHS to "<3 months",
            QualifiedLeadTimeframe.THREE_TO_SIX_MONTHS to "3-6 months",
            QualifiedLeadTimeframe.GREATER_THAN_SIX_MONTHS to "6+ months"
        )
    }

    private fun setupTimelineView() {
        buildTimeframeOptions()
        timelineView =
            contactsHelper.singleSelectSheet("Timeframe to buy", timeframeOptions.values.toMutableList())
        timelineView.cleared.removeSubscribers()
        // Map the picked label back to its timeframe
        timelineView.cleared.subscribe(Dispatchers.Main, onNext = { list ->
            val selectedOption = list.first().toString()
            val selectedTimeframe =
                timeframeOptions.filterValues { selectedOption == it }.keys.firstOrNull()
            selectedTimeframe?.let {
                // As with pre-approval: picking "3-6 months" stores THREE_TO_SIX_MONTHS in the
                // model and puts "3-6 months" on the row.
                model.timeframe().value = it
                binding.timeframe.endItemText = selectedOption
            }
        })
    }

    /**
     * The handlers read the lateinit sheets at tap time, so both sheets must already be assigned.
     * init does this before it calls here.
     */
    private fun setupClickListeners() {
        binding.timeframe.setOnClickListener {
            GenericBottomSheet.show(
                timelineView,
                timelineView.title,
                context
            )
        }
        binding.preApproval.setOnClickListener {
            GenericBottomSheet.show(
                preApprovalView,
                preApprovalView.title,
                context
            )
        }
    }

    /**
     * Pushes the model's status into the row text and the sheet's selection, using the same label
     * the sheet was built with. A status with no label, such as null, changes nothing, and the row
     * keeps what it showed before.
     */
    fun updatePreApprovalView() {
        preApprovalOptions[model.preApprovedStatus().value]?.let {
            binding.preApproval.endItemText = it
            preApprovalView.setSelection(listOf(it))
        }
    }

    /**
     * Same as updatePreApprovalView but for the timeframe, so LESS_THAN_THREE_MONTHS shows "<3
     * months".
     */
    fun updateTimelineView() {
        timeframeOptions[model.timeframe().value]?.let {
            binding.timeframe.endItemText = it
            timelineView.setSelection(listOf(it))
        }
    }
}
