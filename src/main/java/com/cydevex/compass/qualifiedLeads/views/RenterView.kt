package com.cydevex.compass.qualifiedLeads.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLeadIncomeRequirement
import com.cydevex.compass.R
import com.cydevex.uilibrary.views.GenericBottomSheet
import com.instabug.library.fy1
import kotlinx.coroutines.Dispatchers
import com.instabug.library.y67
import com.instabug.library.r31
import com.instabug.library.en1
import com.instabug.library.gy4
import com.instabug.library.jy4
import com.instabug.library.w02

class RenterView(
    context: Context,
    attributeSet: AttributeSet?
) : RelativeLayout(context, attributeSet) {
    /**
     * Inflated in the initializer, so it exists before init runs. Initializers and init run in
     * source order.
     */
    val binding: gy4 =
        fy1.e(
            LayoutInflater.from(context),
            R.layout.lead_renter_layout,
            this,
            true
        )
    val model = jy4()

    private lateinit var incomeRequirementView: y67
    private var incomeOptions: Map<QualifiedLeadIncomeRequirement, String> = mutableMapOf()
    /**
     * Must stay declared above init, which builds the picker through it.
     */
    var contactsHelper = en1()

    init {
        binding.W(model)
        setupIncomeRequirementView()
        setupClickListeners()
    }

    private fun buildIncomeOptions() {
        // Labels come from string resources. Two resources with the same text would make the
        // reverse lookup always pick the first.
        incomeOptions = mapOf(
            QualifiedLeadIncomeRequirement.NONE to context.getString(R.string.none),
            QualifiedLeadIncomeRequirement.MET to context.getString(R.string.met),
            QualifiedLeadIncomeRequirement.HAS_GUARANTOR to context.getString(R.string.has_guarantor)
        )
    }

    private fun setupIncomeRequirementView() {
        buildIncomeOptions()
        incomeRequirementView =
            contactsHelper.f(context.getString(R.string.income_requirements), incomeOptions.values.toList())
        incomeRequirementView.f().t()
        // Map the picked label back to its requirement
        incomeRequirementView.f().subscribe(Dispatchers.Main, onNext = { list ->
            val selectedOption = list.first()
            val requirement = incomeOptions.filterValues { selectedOption == it }.keys.firstOrNull()
            requirement?.let {
                // Only a label found in the map changes the model and row text. An empty emitted
                // list makes first() throw.
                model.c().o(it)
                binding.Q.setEndItemText(selectedOption)
            }
        })
    }

    private fun setupClickListeners() {
        binding.Q.setOnClickListener {
            GenericBottomSheet.show(
                incomeRequirementView,
                incomeRequirementView.title,
                context
            )
        }
    }

    /**
     * Syncs the row text and picker from the model. A value missing from the map leaves both
     * unchanged.
     */
    fun updateIncomeRequirementView() {
        incomeOptions[model.c().e()]?.let {
            binding.Q.setEndItemText(it)
            incomeRequirementView.l(r31.d(it))
        }
    }

    fun updateMoveInDate() {
        // Null and 0L both show the select-date prompt. Any other value goes through w02.p.
        binding.P.text = model.d().e()?.let {
            when (it) {
                0L -> context.getString(R.string.select_date)
                else -> w02.p(it)
            }
        } ?: context.getString(R.string.select_date)
    }
}
