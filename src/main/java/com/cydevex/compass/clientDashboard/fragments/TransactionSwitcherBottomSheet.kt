/*
 * Bottom sheet that shows the selected deal's agent card and team button, and lists the client's
 * deals so another one can be chosen. It shares a view model with the home screens, scoped to the
 * home navigation graph. `onViewCreated` fills the header once from the current selected deal.
 * `setupTransactions` then observes the deal list and refills the RecyclerView on each successful
 * emission. Tapping a deal records the selection in that shared view model and closes the sheet.
 */
package com.cydevex.compass.clientDashboard.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.cydevex.compass.R
import com.cydevex.compass.clientDashboard.data.entities.ClientDeal
import com.cydevex.compass.clientDashboard.viewModels.ClientHomeViewModel
import com.cydevex.corelibrary.models.Resource
import com.cydevex.designsystem.library.fragment.BaseBottomSheetFragment
import unnamed.Analytics
import unnamed.AppComponent
import unnamed.BottomSheetTransactionSwitcherBinding
import unnamed.TransactionTypes
import unnamed.TransactionsAdapter
import unnamed.ViewModelFactory
import androidx.navigation.navGraphViewModels
import unnamed.navigateSafely
import unnamed.transactionNameRes
import com.cydevex.compass.factories.clientHomeViewModel

class TransactionSwitcherBottomSheet : BaseBottomSheetFragment() {
    /**
     * Assigned in `onCreateView`; reading it earlier throws, since the property is lateinit.
     */
    lateinit var binding: BottomSheetTransactionSwitcherBinding

    // Scoped to the home navigation graph so the selected deal is shared with the home screens
    private val homeViewModel: ClientHomeViewModel by navGraphViewModels(
        R.id.home_nav
    ) { ViewModelFactory { AppComponent.from(requireContext()).viewModelFactory().clientHomeViewModel() } }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetTransactionSwitcherBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the adapter, and with it the item-selection callback, from the RecyclerView
        // before the binding is released.
        binding.rvTransactions.adapter = null
        binding.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // Reads the current value once rather than observing it. With no selected deal, the
            // agent card and team button are left unset, and a later selection change does not
            // refresh them while the sheet is open.
            homeViewModel.selectedDealLiveData.value?.let {
                agentList.setAgentCardInfo(it.owner, context?.getString(it.type.transactionNameRes), homeViewModel.getUserId(), it.id)

                // The team button shows only when the deal has at least one team member.
                teamMemberButton.isVisible = it.team.isNotEmpty()
                teamMemberButton.title = teamMemberButton.context?.getString(
                    R.string.agent_team,
                    it.owner.firstName
                )
                teamMemberButton.endIconImageView?.setColorFilter(
                    ContextCompat.getColor(
                        teamMemberButton.context,
                        R.color.grey_120
                    )
                )
                // The button body and its end icon share this action: both open the team's agents,
                // passing the team as an array.
                val clickAction = {
                    findNavController().navigateSafely(
                        TransactionSwitcherDirections.toTransactionAgents(it.team.toTypedArray())
                    )
                }
                teamMemberButton.setOnClickListener { clickAction() }
                teamMemberButton.setEndItemClickListener { clickAction() }
            }
        }
        setupTransactions()
    }

    private fun setupTransactions() {
        // Bound to the view lifecycle, so updates stop once the view is destroyed.
        homeViewModel.dealsLiveData.observe(viewLifecycleOwner) { resource ->
            if (resource.status != Resource.Status.SUCCESS) return@observe
            val items = resource.data
            // A null or empty list hides both the section title and the list.
            if (items.isNullOrEmpty()) {
                binding.hcOtherDealsTitle.visibility = View.GONE
                binding.rvTransactions.visibility = View.GONE
                return@observe
            } else {
                binding.hcOtherDealsTitle.visibility = View.VISIBLE
            }
            binding.rvTransactions.apply visibility@{
                visibility = View.VISIBLE
                val currentAdapter = adapter
                // When the list is already attached, the new items go to the existing adapter
                // instead of a new adapter being created on every emission.
                if (currentAdapter is TransactionsAdapter) {
                    currentAdapter.submitList(items)
                } else {
                    adapter = TransactionsAdapter(this@TransactionSwitcherBottomSheet::onItemSelected).apply {
                        submitList(items)
                    }
                }
            }
            // Runs on every successful, non-empty emission. For example, deals "a" and "b" of the
            // same type give agentSellerId "a,b". Because of the set, clientDashboardType then
            // holds one value.
            val accountName = homeViewModel.getUserId()
            Analytics.trackEvent(
                eventCategory = "client_dashboard",
                eventAction = "home_tab",
                eventLabel = "client_dashboard_home",
                accountName = accountName,
                agentSellerId = items.joinToString(",") { it.id },
                clientDashboardType = items.mapNotNull { it.type }.toSet().joinToString(",") { TransactionTypes.toAnalyticsValue(it) },
            )
        }
    }

    /**
     * Stores the choice in the graph-scoped view model before leaving, so the home screens see the
     * new deal once the sheet closes.
     */
    private fun onItemSelected(deal: ClientDeal) {
        homeViewModel.selectDeal(deal.id)
        findNavController().navigateUp()
    }

}
