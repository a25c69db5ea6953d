package com.cydevex.compass.businessTracker.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.cydevex.compass.R
import com.cydevex.compass.businessTracker.adapters.bindDealClients
import com.cydevex.compass.businessTracker.contracts.AddClientToDeal
import com.cydevex.compass.businessTracker.create.views.MembersView
import com.cydevex.compass.businessTracker.viewModels.DealViewModel
import com.cydevex.compass.factories.dealViewModel
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.designsystem.library.components.CompassToolbar
import unnamed.AppComponent
import unnamed.ViewModelFactory

/**
 * All of one section of a deal, opened by the deal screen's "View all" (DealViewFragmentDirections
 * .toDealSectionViewAllFragment with the deal's id and the section's MembersView mode). The deal
 * is loaded by DealViewModel, as on the deal screen. The clients section lists every client in a
 * MembersView in mode 2, with add and remove as on the deal screen.
 */
class DealSectionViewAllFragment : BaseFragment() {

    private val dealId: String get() = requireArguments().getString(ARG_DEAL_ID).orEmpty()

    private val viewModel: DealViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { AppComponent.from(requireContext()).viewModelFactory().dealViewModel(dealId) })[DealViewModel::class.java]
    }

    /** The clients section's contact picker. */
    private lateinit var addClientToDeal: AddClientToDeal

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_deal_section_view_all, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with each view: the picker's result goes to the screen that shows (the deal screen
        // and its view-all screen share the picker's key).
        addClientToDeal = AddClientToDeal(viewLifecycleOwner.lifecycle, requireActivity().activityResultRegistry, dealId)
        val toolbar = view.findViewById<CompassToolbar>(R.id.deal_section_view_all_toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow_blue)
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        viewModel.toolbarTitle.observe(viewLifecycleOwner) { toolbar.title = it }
        val clients = view.findViewById<MembersView>(R.id.deal_section_view_all_members)
        // The deal screen's clients section opens this screen with its mode (1); here it stands in mode 2.
        if (requireArguments().getInt(ARG_SECTION_TYPE) == CLIENTS) {
            clients.mode = 2
            clients.bindDealClients(viewLifecycleOwner, viewModel, addClientToDeal, dealId)
        } else clients.visibility = View.GONE
    }

    companion object {
        const val ARG_DEAL_ID = "dealId"
        const val ARG_SECTION_TYPE = "sectionType"

        /** The section type of the clients section: the deal screen's MembersView mode. */
        const val CLIENTS = 1
    }
}
