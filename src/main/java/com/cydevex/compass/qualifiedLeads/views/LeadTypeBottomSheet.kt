package com.cydevex.compass.qualifiedLeads.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLeadTransactionType
import com.cydevex.designsystem.library.fragment.BaseBottomSheetFragment
import com.instabug.library.ky4
import com.instabug.library.my4

/**
 * Single-choice sheet for a lead's transaction type. The choice is reported through the listener
 * passed to newInstance.
 */
class LeadTypeBottomSheet : BaseBottomSheetFragment() {
    private lateinit var binding: ky4

    private var initialType: QualifiedLeadTransactionType? = null
    private var selectedType: QualifiedLeadTransactionType? = null
    /**
     * Set only in newInstance, so the sheet must be created through it before Done can report.
     */
    private lateinit var selectionListener: my4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument or one of another type gives null. Then no option starts checked.
        initialType = arguments?.getSerializable("lead_type") as? QualifiedLeadTransactionType
        selectedType = initialType
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ky4.W(inflater, container, false)
        return binding.t()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        bindSelectedType()
        setupTypeClickListeners()
        setupDoneButton()
    }

    /**
     * Exactly one box is checked when a type is set, and none when it is null.
     */
    private fun bindSelectedType() {
        with(binding) {
            S.isChecked = selectedType == QualifiedLeadTransactionType.NONE
            Q.isChecked = selectedType == QualifiedLeadTransactionType.BUYER
            V.isChecked = selectedType == QualifiedLeadTransactionType.SELLER
            T.isChecked = selectedType == QualifiedLeadTransactionType.OTHER
            R.isChecked = selectedType == QualifiedLeadTransactionType.LANDLORD
            U.isChecked = selectedType == QualifiedLeadTransactionType.RENTER
        }
    }

    private fun setupTypeClickListeners() {
        binding.S.setOnClickListener {
            updateSelection(QualifiedLeadTransactionType.NONE)
        }
        binding.Q.setOnClickListener {
            updateSelection(QualifiedLeadTransactionType.BUYER)
        }
        binding.V.setOnClickListener {
            updateSelection(QualifiedLeadTransactionType.SELLER)
        }
        binding.T.setOnClickListener {
            updateSelection(QualifiedLeadTransactionType.OTHER)
        }
        binding.R.setOnClickListener {
            updateSelection(QualifiedLeadTransactionType.LANDLORD)
        }
        binding.U.setOnClickListener {
            updateSelection(QualifiedLeadTransactionType.RENTER)
        }
    }

    private fun updateSelection(type: QualifiedLeadTransactionType) {
        // Done is enabled and P shown only while the pick differs from the starting type. Picking
        // the starting type again disables Done.
        binding.P.visibility =
            if (type != initialType) View.VISIBLE else View.GONE
        binding.W.isEnabled = type != initialType
        selectedType = type
    }

    private fun setupDoneButton() {
        binding.W.setOnClickListener {
            // Null only when no type was passed in and none was picked. The sheet still closes,
            // without notifying.
            selectedType?.let {
                selectionListener.a(it)
            }
            dismiss()
        }
    }

    companion object {
        fun newInstance(
            type: QualifiedLeadTransactionType?,
            listener: my4
        ): LeadTypeBottomSheet {
            val sheet = LeadTypeBottomSheet()
            val bundle = Bundle()
            // This key must match the one read in onCreate.
            bundle.putSerializable("lead_type", type)
            sheet.arguments = bundle
            sheet.selectionListener = listener
            return sheet
        }
    }
}
