/*
 * Bottom sheet that lets the user pick one of six lead transaction types and reports the pick
 * through a listener when Done is tapped. newInstance stores the starting type in the arguments
 * and sets the listener. onCreate reads the type back as both the starting pick and the current
 * pick. onViewCreated checks the matching box and wires the type buttons and Done. Each tap
 * records the new pick and sets Done and the hint by comparing the pick with the starting type.
 */
package com.cydevex.compass.qualifiedLeads.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLeadTransactionType
import com.cydevex.designsystem.library.fragment.BaseBottomSheetFragment
import unnamed.LeadTypeBottomSheetBinding

class LeadTypeBottomSheet : BaseBottomSheetFragment() {
    private lateinit var binding: LeadTypeBottomSheetBinding

    /**
     * Fixed after onCreate, and updateSelection compares each pick against it.
     */
    private var initialType: QualifiedLeadTransactionType? = null
    private var selectedType: QualifiedLeadTransactionType? = null
    /**
     * Set in newInstance, and again by the host on a sheet that the system recreated; until then
     * Done does not report.
     */
    lateinit var selectionListener: SelectionListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast yields null rather than throwing when the key is absent or holds a value of
        // another type.
        initialType = arguments?.getSerializable("lead_type") as? QualifiedLeadTransactionType
        selectedType = initialType
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LeadTypeBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        bindSelectedType()
        setupTypeClickListeners()
        setupDoneButton()
    }

    private fun bindSelectedType() {
        // At most one box is checked, and with a null type none is.
        with(binding) {
            none.isChecked = selectedType == QualifiedLeadTransactionType.NONE
            buyer.isChecked = selectedType == QualifiedLeadTransactionType.BUYER
            seller.isChecked = selectedType == QualifiedLeadTransactionType.SELLER
            other.isChecked = selectedType == QualifiedLeadTransactionType.OTHER
            landlord.isChecked = selectedType == QualifiedLeadTransactionType.LANDLORD
            renter.isChecked = selectedType == QualifiedLeadTransactionType.RENTER
        }
    }

    private fun setupTypeClickListeners() {
        binding.none.setOnClickListener {
            updateSelection(QualifiedLeadTransactionType.NONE)
        }
        binding.buyer.setOnClickListener {
            updateSelection(QualifiedLeadTransactionType.BUYER)
        }
        binding.seller.setOnClickListener {
            updateSelection(QualifiedLeadTransactionType.SELLER)
        }
        binding.other.setOnClickListener {
            updateSelection(QualifiedLeadTransactionType.OTHER)
        }
        binding.landlord.setOnClickListener {
            updateSelection(QualifiedLeadTransactionType.LANDLORD)
        }
        binding.renter.setOnClickListener {
            updateSelection(QualifiedLeadTransactionType.RENTER)
        }
    }

    /**
     * With no starting type, every pick differs from null, so the first tap enables Done.
     */
    private fun updateSelection(type: QualifiedLeadTransactionType) {
        // Done is enabled and the hint shown only while the pick differs from the starting type. Picking
        // the starting type again disables Done.
        binding.changedHint.visibility =
            if (type != initialType) View.VISIBLE else View.GONE
        binding.doneButton.isEnabled = type != initialType
        selectedType = type
    }

    private fun setupDoneButton() {
        binding.doneButton.setOnClickListener {
            // With no pick the listener is not called, but the sheet closes either way. The
            // isInitialized check stops an unset lateinit listener from throwing.
            selectedType?.let {
                if (::selectionListener.isInitialized) selectionListener.onLeadTypeSelected(it)
            }
            dismiss()
        }
    }

    /** Told the type picked when Done is tapped. */
    fun interface SelectionListener {
        fun onLeadTypeSelected(type: QualifiedLeadTransactionType)
    }

    companion object {
        fun newInstance(
            type: QualifiedLeadTransactionType?,
            listener: SelectionListener
        ): LeadTypeBottomSheet {
            val sheet = LeadTypeBottomSheet()
            val bundle = Bundle()
            // A null type is stored too and reads back as null in onCreate.
            bundle.putSerializable("lead_type", type)
            sheet.arguments = bundle
            // The listener is held on this instance, not in the bundle, so it is not restored
            // along with the arguments.
            sheet.selectionListener = listener
            return sheet
        }
    }
}
