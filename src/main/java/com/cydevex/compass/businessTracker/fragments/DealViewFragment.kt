package com.cydevex.compass.businessTracker.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.cydevex.compass.R
import com.cydevex.compass.businessTracker.adapters.bindDealDetails
import com.cydevex.compass.businessTracker.adapters.bindProcessedListing
import com.cydevex.compass.businessTracker.create.views.DealListingCardView
import com.cydevex.compass.businessTracker.viewModels.DealViewModel
import com.cydevex.compass.businessTracker.views.DealDetailsView
import com.cydevex.compass.factories.dealViewModel
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.designsystem.library.components.CompassToolbar
import com.cydevex.designsystem.library.enums.SnackBarType
import unnamed.AppComponent
import unnamed.ViewModelFactory

/**
 * A deal's screen (the Collaborate tab's deal destination, opened from the deals list): the deal's
 * name in the toolbar, its type, stage, price, close date and confidence, and its listing. The deal
 * is read from the deals service by DealViewModel.
 *
 * The layout's binding, DealDetailsBinding, also binds the deal's notes, tasks and share bar, whose
 * view models and screens are not in the build yet; until they are, this fragment binds the deal's
 * views itself with the binding adapters the binding calls, and keeps the notes, tasks and add
 * button hidden.
 */
class DealViewFragment : BaseFragment() {

    private val dealId: String get() = requireArguments().getString(ARG_DEAL_ID).orEmpty()

    private val viewModel: DealViewModel by lazy {
        val args = requireArguments()
        ViewModelProvider(
            this,
            ViewModelFactory {
                AppComponent.from(requireContext()).viewModelFactory().dealViewModel(
                    dealId,
                    args.getString(ARG_DEAL_NAME).orEmpty(),
                    args.getString(ARG_TEAM_ID).orEmpty()
                )
            }
        )[DealViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_deal_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<CompassToolbar>(R.id.deal_view_toolbar)
        val scroll = view.findViewById<View>(R.id.deal_view_scroll)
        val progress = view.findViewById<View>(R.id.deal_view_progress)
        val details = view.findViewById<DealDetailsView>(R.id.deal_view_details)
        val listingCard = view.findViewById<DealListingCardView>(R.id.deal_view_listing_card)
        val shareBar = view.findViewById<View>(R.id.share_bar_container)
        listOf(R.id.deal_view_tasks, R.id.deal_view_notes, R.id.deal_view_fab).forEach {
            view.findViewById<View>(it).visibility = View.GONE
        }

        toolbar.setNavigationIcon(R.drawable.ic_back_arrow_blue)
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        viewModel.toolbarTitle.observe(viewLifecycleOwner) { toolbar.title = it }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            progress.visibility = if (loading) View.VISIBLE else View.GONE
            scroll.visibility = if (loading) View.GONE else View.VISIBLE
        }
        viewModel.dealLiveData.observe(viewLifecycleOwner) { deal ->
            bindDealDetails(details, deal.type, deal.price, deal.opportunityStageMetadata, deal.confidence, deal.timeline)
        }
        viewModel.listing.observe(viewLifecycleOwner) { listingCard.bindProcessedListing(it) }
        viewModel.listingCardVisibility.observe(viewLifecycleOwner) { listingCard.visibility = it }
        viewModel.editable.observe(viewLifecycleOwner) { shareBar.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.error.observe(viewLifecycleOwner) { error ->
            if (error != null) mainActivityListener?.showSnackBar(
                message = getString(R.string.deal_view_error),
                type = SnackBarType.WARNING,
                scope = viewLifecycleOwner.lifecycleScope
            )
        }
    }

    companion object {
        const val ARG_DEAL_ID = "dealId"
        const val ARG_DEAL_NAME = "dealName"
        const val ARG_TEAM_ID = "teamId"

        /** The arguments of the deal destination for a deal picked in the deals list. */
        fun arguments(dealId: String, dealName: String, teamId: String): Bundle =
            bundleOf(ARG_DEAL_ID to dealId, ARG_DEAL_NAME to dealName, ARG_TEAM_ID to teamId)
    }
}
