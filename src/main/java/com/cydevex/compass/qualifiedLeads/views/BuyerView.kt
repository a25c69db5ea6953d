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
import com.instabug.library.fy1
import com.instabug.library.y67
import com.instabug.library.r31
import com.instabug.library.cy4
import com.instabug.library.en1
import com.instabug.library.zx4

/**
 * Buyer lead form with two pickers, pre-approval and timeframe. Each picker's labels come from a
 * fixed map keyed by enum.
 */
class BuyerView(
    context: Context,
    attributeSet: AttributeSet?
) : RelativeLayout(context, attributeSet) {
    var binding: zx4
    /**
     * Declared above init because property initializers and init run in source order, and init
     * reads model and contactsHelper.
     */
    var model = cy4()
    var contactsHelper = en1()
    private lateinit var timelineView: y67
    private lateinit var preApprovalView: y67
    private var timeframeOptions: Map<QualifiedLeadTimeframe, String> =
        mutableMapOf()
    private var preApprovalOptions: Map<QualifiedLeadPreApprovedStatus, String> =
        mutableMapOf()

    init {
        binding = fy1.e(
            LayoutInflater.from(context),
            R.layout.lead_buyer_layout,
            this,
            true
        )
        binding.W(model)
        buildTimeframeOptions()
        setupPreApprovalView()
        setupTimelineView()
        // Runs after both pickers exist. A click before that would read an uninitialized lateinit
        // picker.
        setupClickListeners()
    }

    private fun buildPreApprovalOptions() {
        // mapOf keeps insertion order, so this order is the order the labels are listed in the
        // picker.
        preApprovalOptions = mapOf(
            QualifiedLeadPreApprovedStatus.NONE to "None",
            QualifiedLeadPreApprovedStatus.PRE_APPROVED to "Pre-approved",
            QualifiedLeadPreApprovedStatus.NOT_PRE_APPROVED to "Not Pre-approved"
        )
    }

    private fun setupPreApprovalView() {
        buildPreApprovalOptions()
        preApprovalView =
            contactsHelper.f(
                "Pre-approval",
                preApprovalOptions.values.toMutableList()
            )
        preApprovalView.f().t()
        // Map the picked label back to its status
        preApprovalView.f().subscribe(Dispatchers.Main, onNext = { list ->
            val selectedOption = list.first().toString()
            val selectedStatus =
                preApprovalOptions.filterValues { selectedOption == it }.keys.firstOrNull()
            selectedStatus?.let {
                // The status is found by exact label text, so labels must stay unique. An
                // unmatched label leaves the model and row text untouched. The emitted list must
                // be non-empty, since first() throws on an empty one.
                model.c().o(it)
                binding.Q.setEndItemText(selectedOption)
            }
        })
    }

    private fun buildTimeframeOptions() {
        // Insertion order sets the listed order, from None through 6+ months.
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
            contactsHelper.f("Timeframe to buy", timeframeOptions.values.toMutableList())
        timelineView.f().t()
        // Map the picked label back to its timeframe
        timelineView.f().subscribe(Dispatchers.Main, onNext = { list ->
            val selectedOption = list.first().toString()
            val selectedTimeframe =
                timeframeOptions.filterValues { selectedOption == it }.keys.firstOrNull()
            selectedTimeframe?.let {
                model.d().o(it)
                binding.R.setEndItemText(selectedOption)
            }
        })
    }

    private fun setupClickListeners() {
        binding.R.setOnClickListener {
            GenericBottomSheet.show(
                timelineView,
                timelineView.title,
                context
            )
        }
        binding.Q.setOnClickListener {
            GenericBottomSheet.show(
                preApprovalView,
                preApprovalView.title,
                context
            )
        }
    }

    /**
     * Pushes the model's current value into the row text and the picker. A value with no entry in
     * the map leaves both unchanged.
     */
    fun updatePreApprovalView() {
        preApprovalOptions[model.c().e()]?.let {
            binding.Q.setEndItemText(it)
            preApprovalView.l(r31.d(it))
        }
    }

    /**
     * Same as updatePreApprovalView, for the timeframe row and its map.
     */
    fun updateTimelineView() {
        timeframeOptions[model.d().e()]?.let {
            binding.R.setEndItemText(it)
            timelineView.l(r31.d(it))
        }
    }
}
