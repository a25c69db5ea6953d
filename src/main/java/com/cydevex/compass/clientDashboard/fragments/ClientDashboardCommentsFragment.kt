/*
 * Builds its view model from navArgs.dealId and wires the comment list, endless paging,
 * pull-to-refresh, the error banner and the filter chips in onViewCreated. A chip opens a
 * selection sheet. The sheet's answer comes back through this entry's savedStateHandle under
 * "chips_result" and becomes a new TripleSetHolder, or a new sort, on the view model. A tapped row
 * launches CommentsThreadActivity through StartForResult. Its result either reloads everything or
 * clears one row's flag.
 */
package com.cydevex.compass.clientDashboard.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.collections.CommentsThreadActivity
import com.cydevex.compass.clientDashboard.utils.collaboratorsSheetItems
import com.cydevex.compass.clientDashboard.utils.collectionsSheetItems
import com.cydevex.compass.clientDashboard.utils.commentsSortSheetItems
import com.cydevex.compass.clientDashboard.utils.listingStatusSheetItems
import com.cydevex.compass.clientDashboard.viewModels.ClientCommentsViewModel
import com.cydevex.compass.common.models.NestedCheckboxSelectionNavData
import com.cydevex.compass.common.models.RadioButtonSelectionNavData
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.listingsAndBuildings.contracts.StartForResult
import com.cydevex.corelibrary.models.Resource
import com.cydevex.router.models.nav.CommentsActivityNavData
import unnamed.AppComponent
import unnamed.ClientDashboardCommentsFragmentArgs
import unnamed.CommentsAdapter
import unnamed.CommentsSortParams
import unnamed.EndlessScrollListener
import unnamed.FragmentClientDashboardCommentsBinding
import unnamed.TripleSetHolder
import unnamed.ViewModelFactory
import unnamed.clientCommentsViewModel
import unnamed.navigateSafely

/**
 * The Home tab's comments list ("View all" of the dashboard's comments section): every listing of
 * the deal's collections (the consumer's own without a deal) with its latest comment, filtered by
 * the chips and paged as the list scrolls. A row opens the listing's comment thread.
 */
class ClientDashboardCommentsFragment : BaseFragment() {
    /**
     * Supplies dealId, which may be null or empty for the consumer flow, and productPath, which is
     * passed to the thread screen.
     */
    private val navArgs: ClientDashboardCommentsFragmentArgs by navArgs()
    lateinit var binding: FragmentClientDashboardCommentsBinding

    /**
     * Created on first access in onViewCreated; the factory passes navArgs.dealId, so the view
     * model is fixed to the deal the screen was opened with.
     */
    private val viewModel: ClientCommentsViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            AppComponent.from(requireContext()).clientCommentsViewModel(navArgs.dealId)
        }).get(ClientCommentsViewModel::class.java)
    }

    /**
     * Stays null when the fragment has no activity, and every launch goes through ?. so it then
     * does nothing.
     */
    private val launchThreadContract by lazy {
        activity?.let { StartForResult(lifecycle, it.activityResultRegistry, "key_comments_thread") }
    }

    private val commentsAdapter by lazy {
        // The adapter reports listing id, an unused second value, and the row position; the
        // position is later used to unflag that exact row.
        CommentsAdapter { listingId, _, position -> openThread(listingId, position) }
    }

    /**
     * Kept so LOADING emissions can reset it; it is dropped in onDestroyView along with the view.
     */
    private var scrollListener: EndlessScrollListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentClientDashboardCommentsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the view is shown, as the launcher must be.
        launchThreadContract
        // Lets LiveData bound in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setViewModel(viewModel)
        binding.toolbar.title = getString(R.string.comments)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.recyclerView.run {
            val manager = LinearLayoutManager(context)
            layoutManager = manager
            adapter = commentsAdapter
            scrollListener = object : EndlessScrollListener(manager) {
                // The page argument is ignored; the offset is the number of rows already shown, so
                // with 20 rows the next request is fetchComments(false, 20), and only while
                // hasMore holds.
                override fun onLoadMore(page: Int, view: RecyclerView) {
                    if (viewModel.hasMore) viewModel.fetchComments(false, commentsAdapter.itemCount)
                }
            }.also { addOnScrollListener(it) }
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The banner is hidden before refetching, so a stale error does not stay over a reload
            // that succeeds.
            binding.bannerError.setBannerVisibility(View.GONE)
            viewModel.fetchComments(true)
        }
        binding.bannerError.actionButtonListener = View.OnClickListener {
            binding.bannerError.setBannerVisibility(View.GONE)
            viewModel.fetchComments(true)
        }
        binding.chipsSubToolbar.setOnChipItemClickListener { context, chipAction -> onChipClicked(context, chipAction) }
        observeComments()
        observeSheetResults()
    }

    private fun observeComments() {
        viewModel.commentsResource.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                    // Null data is submitted as an empty list, clearing the rows rather than
                    // keeping old ones.
                    commentsAdapter.submitList(resource.data.orEmpty())
                }
                // Each loading emission calls resetState on the scroll listener before the new
                // data arrives.
                Resource.Status.LOADING -> scrollListener?.resetState()
                Resource.Status.ERROR -> {
                    // On error, the rows already shown stay; only the spinner stops and the banner
                    // appears for a retry.
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.bannerError.show()
                }
            }
        }
        // A chip whose sheet lists facets is enabled only once those facets are loaded.
        viewModel.facetsResource.observe(viewLifecycleOwner) { result ->
            if (result.status == Resource.Status.SUCCESS) {
                // The listing status chip is not touched here, because its sheet items come from
                // listingStatusSheetItems and not from facets.
                viewModel.updateChip(R.id.collaborators_chip, enabled = result.data?.collaborators != null)
                viewModel.updateChip(R.id.collection_chip, enabled = result.data?.collections != null)
            }
        }
        viewModel.isCommentsEmptyWithFilters.observe(viewLifecycleOwner) { isFilterEmpty ->
            binding.chipsSubToolbar.isVisible = isFilterEmpty || viewModel.showEmptyView.value != true
            binding.emptyStateView.apply {
                if (isFilterEmpty) {
                    setHeaderText(getString(R.string.no_results))
                    setBodyText(getString(R.string.filters_empty_body))
                    setPrimaryButtonText(getString(R.string.clear_filters))
                    primaryButton.setOnClickListener {
                        // Clearing resets all three filter slots and deselects their chips; the
                        // sort option is kept.
                        viewModel.setFilters(TripleSetHolder())
                        viewModel.updateChip(R.id.collaborators_chip, selected = false)
                        viewModel.updateChip(R.id.collection_chip, selected = false)
                        viewModel.updateChip(R.id.listing_status_chip, selected = false)
                    }
                } else {
                    setHeaderText(getString(R.string.no_comments_yet))
                    setBodyText(getString(R.string.no_comments_yet_body))
                    primaryButton.isVisible = false
                }
            }
        }
    }

    /** Each chip opens its sheet, pre-filled from the current filters or sort. */
    private fun onChipClicked(context: android.content.Context, chipAction: Int) {
        // Filters may be null before any are set; each sheet then opens with nothing preselected
        // through orEmpty.
        val filters = viewModel.filters
        val nested = when (chipAction) {
            R.id.listing_status_chip -> NestedCheckboxSelectionNavData(
                titleText = context.getString(R.string.listing_status),
                itemList = listingStatusSheetItems(context, filters?.thirdSet.orEmpty()),
                fromNavArgs = true,
                actionKey = "key_comments_listing_status_filter"
            )
            // Collection and collaborator items come from the last loaded facets, which is why
            // those chips are enabled only after facets succeed.
            R.id.collection_chip -> NestedCheckboxSelectionNavData(
                titleText = context.getString(R.string.collections),
                itemList = collectionsSheetItems(viewModel.facetsResource.value?.data?.collections, filters?.secondSet.orEmpty()),
                fromNavArgs = true,
                actionKey = "key_comments_collection_filter"
            )
            R.id.collaborators_chip -> NestedCheckboxSelectionNavData(
                titleText = context.getString(R.string.collaborators),
                itemList = collaboratorsSheetItems(viewModel.facetsResource.value?.data?.collaborators, filters?.firstSet.orEmpty()),
                fromNavArgs = true,
                actionKey = "key_comments_collaborator_filter"
            )
            else -> null
        }
        // Any chip id other than the three filters and sort_chip opens nothing.
        if (nested != null) {
            findNavController().navigateSafely(SelectionSheetDirections.actionOpenNestedCheckboxSelectionSheet(nested))
        } else if (chipAction == R.id.sort_chip) {
            val radioData = RadioButtonSelectionNavData(
                titleText = context.getString(R.string.sort),
                list = commentsSortSheetItems(context, viewModel.sortOption.sortField),
                fromNavArgs = true,
                actionKey = "key_comments_sort"
            )
            findNavController().navigateSafely(SelectionSheetDirections.actionOpenRadioSelectionSheet(radioData))
        }
    }

    /**
     * The sheets return (targetId, selected values) under "chips_result"; each filter replaces its
     * own slot of the filters (collaborators, collections, listing statuses) and keeps the others.
     */
    private fun observeSheetResults() {
        // The sheets write into this fragment's own back stack entry; if there is none, no results
        // are observed.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Pair<String, List<String>>>("chips_result")
            ?.observe(viewLifecycleOwner) { (key, values) ->
                val filters = viewModel.filters
                when (key) {
                    "key_comments_collaborator_filter" -> {
                        viewModel.setFilters(TripleSetHolder(values.toSet(), filters?.secondSet, filters?.thirdSet))
                        viewModel.updateChip(R.id.collaborators_chip, selected = values.isNotEmpty())
                    }
                    "key_comments_collection_filter" -> {
                        viewModel.setFilters(TripleSetHolder(filters?.firstSet, values.toSet(), filters?.thirdSet))
                        viewModel.updateChip(R.id.collection_chip, selected = values.isNotEmpty())
                    }
                    "key_comments_listing_status_filter" -> {
                        // Values that are not integers are dropped, so ["1", "x", "3"] becomes {1,
                        // 3}, and an all-invalid answer deselects the chip.
                        val statuses = values.mapNotNull { it.toIntOrNull() }.toSet()
                        viewModel.setFilters(TripleSetHolder(filters?.firstSet, filters?.secondSet, statuses))
                        viewModel.updateChip(R.id.listing_status_chip, selected = statuses.isNotEmpty())
                    }
                    "key_comments_sort" -> values.firstOrNull()?.toIntOrNull()?.let {
                        viewModel.setSortOption(CommentsSortParams(it))
                    }
                }
            }
    }

    /**
     * Opens the listing's thread. Comments written there reload the list (and the dashboard below);
     * comments read there drop the row's new flag.
     */
    private fun openThread(listingId: String?, position: Int) {
        val dealId = navArgs.dealId
        // The product is consumer_dashboard when dealId is null or empty, and client_dashboard
        // otherwise.
        val intent = Intent(context, CommentsThreadActivity::class.java).putExtra(
            "data",
            CommentsActivityNavData(
                listingId = listingId,
                listItemPosition = position,
                product = if (dealId.isNullOrEmpty()) "consumer_dashboard" else "client_dashboard",
                productPage = "comments_page",
                productPath = navArgs.productPath,
                dealId = dealId,
                isClientDashboardFlow = true
            )
        )
        // If the thread reports both flags, comments_updated wins, and the full reload makes
        // unflagging the row unnecessary.
        launchThreadContract?.launch(intent) { result ->
            if (result?.getBoolean("comments_updated") == true) {
                // Sets the flag on the screen beneath, so it can reload when this one is popped.
                findNavController().previousBackStackEntry?.savedStateHandle?.set("comments_updated", true)
                viewModel.fetchComments(true)
            } else if (result?.getBoolean("comments_read") == true) {
                viewModel.unflagComment(position)
                // Only the changed row is rebound; the view model updates its data in place at the
                // same position.
                commentsAdapter.notifyItemChanged(position)
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached from the old
        // RecyclerView before the view goes away.
        binding.recyclerView.adapter = null
        scrollListener = null
        binding.unbind()
        super.onDestroyView()
    }
}
