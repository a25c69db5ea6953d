/*
 * Shows a deal's listings marked not interested, with filter and sort chips and an empty state, on
 * top of BaseListingPillCollectionFragment. Tapping a chip builds sheet data from the view model's
 * current filters and facets and opens a checkbox or radio selection sheet. The sheet returns a
 * Pair of action key and selected strings through the "chips_result" saved-state entry, and
 * setupAdditional writes it back into viewModel.filters or viewModel.pageRequest and logs
 * analytics. In filters, firstSet holds collaborators, secondSet collections and thirdSet listing
 * status ints. The facet loading state toggles the chips row and its shimmer, and results from the
 * listing detail screen can flag the previous screen and reload this list.
 */
package com.cydevex.compass.clientDashboard.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.activities.TabHostActivity
import com.cydevex.compass.clientDashboard.utils.collaboratorsSheetItems
import com.cydevex.compass.clientDashboard.utils.collectionsSheetItems
import com.cydevex.compass.clientDashboard.utils.listingStatusSheetItems
import com.cydevex.compass.clientDashboard.utils.notInterestedSortSheetItems
import com.cydevex.compass.clientDashboard.viewModels.ClientNotInterestedViewModel
import com.cydevex.compass.common.models.NestedCheckboxSelectionNavData
import com.cydevex.compass.common.models.RadioButtonSelectionNavData
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity
import com.cydevex.corelibrary.models.Resource
import com.cydevex.router.Tab
import unnamed.AppComponent
import unnamed.DashboardAnalytics
import unnamed.FavoritesSortParams
import unnamed.NotInterestedArgs
import unnamed.TripleSetHolder
import unnamed.ViewModelFactory
import unnamed.navigateSafely
import unnamed.orFalse
import unnamed.toListingStatus
import unnamed.toSortAnalyticsValue
import unnamed.clientNotInterestedViewModel

/**
 * Only overrides hooks and members of BaseListingPillCollectionFragment; when each hook runs is
 * decided by the base class.
 */
class ClientNotInterestedFragment : BaseListingPillCollectionFragment() {
    /**
     * Supplies dealId, listingId, productPath and agentId for view model creation, deep linking
     * and analytics.
     */
    private val navArgs: NotInterestedArgs by navArgs()
    override val listingItemType: Int = 1
    /**
     * Lazy, so the view model is built on first access, which needs an attached context because
     * requireContext throws otherwise; the factory passes navArgs.dealId into the view model, and
     * ViewModelProvider scopes the instance to this fragment.
     */
    override val viewModel: ClientNotInterestedViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            AppComponent.from(requireContext()).clientNotInterestedViewModel(navArgs.dealId)
        }).get(ClientNotInterestedViewModel::class.java)
    }

    /**
     * When the arguments carry a listingId, its detail screen opens right away and the base-class
     * flag initialLoadDone is set; without one this does nothing.
     */
    override fun onFirstLoad() {
        navArgs.listingId?.let {
            openListingDetail(it)
            initialLoadDone = true
        }
    }

    /**
     * Used by the plain empty state in observeListings, not by the filtered "no results" state.
     */
    override val emptyViewHeaderRes: Int = R.string.not_interested
    override val emptyViewBodyRes: Int = R.string.not_interested_empty_state_body

    override fun onToolbarSetup() {
        super.onToolbarSetup()
        // With a null context the safe call yields null, so the title is cleared rather than
        // throwing.
        binding.toolbar.title = context?.getString(R.string.not_interested_homes)
    }

    override fun onViewsReady() {
        super.onViewsReady()

        // Each sheet is seeded with the current selection so it opens with existing choices
        // checked; every actionKey here must match a branch in setupAdditional, or the sheet's
        // result is ignored.
        binding.chipsSubToolbar.setOnChipItemClickListener { context, chipAction ->
            when (chipAction) {
                R.id.listing_status_chip -> {
                    val nestedSheetTitle = context.getString(R.string.listing_status)
                    // Listing status options are built locally and only need the current thirdSet;
                    // orEmpty covers filters being null.
                    val nestedSheetItems = listingStatusSheetItems(
                        context,
                        viewModel.filters?.thirdSet.orEmpty()
                    )
                    val nestedSheetData = NestedCheckboxSelectionNavData(
                        titleText = nestedSheetTitle,
                        itemList = nestedSheetItems,
                        fromNavArgs = true,
                        actionKey = "key_client_listing_status_filter"
                    )
                    navigateNestedSelection(nestedSheetData)
                }
                R.id.collection_chip -> {
                    val nestedSheetTitle = context.getString(R.string.collections)
                    // Collection options come from the loaded facets, so before facets arrive this
                    // gets a null list.
                    val nestedSheetItems = collectionsSheetItems(
                        viewModel.facetsLiveData.value?.data?.collections,
                        viewModel.filters?.secondSet.orEmpty()
                    )
                    val nestedSheetData = NestedCheckboxSelectionNavData(
                        titleText = nestedSheetTitle,
                        itemList = nestedSheetItems,
                        fromNavArgs = true,
                        actionKey = "key_client_collection_filter"
                    )
                    navigateNestedSelection(nestedSheetData)
                }
                R.id.collaborators_chip -> {
                    val nestedSheetTitle = context.getString(R.string.collaborators)
                    val nestedSheetItems = collaboratorsSheetItems(
                        viewModel.facetsLiveData.value?.data?.collaborators,
                        viewModel.filters?.firstSet.orEmpty()
                    )
                    val nestedSheetData = NestedCheckboxSelectionNavData(
                        titleText = nestedSheetTitle,
                        itemList = nestedSheetItems,
                        fromNavArgs = true,
                        actionKey = "key_client_collaborator_filter"
                    )
                    navigateNestedSelection(nestedSheetData)
                }
                R.id.sort_chip -> {
                    val radioSheetTitle = context.getString(R.string.sort)
                    // When no sort has been chosen, 6 is passed as the preselected sort id.
                    val radioSheetItems = notInterestedSortSheetItems(
                        context,
                        viewModel.pageRequest.sortField ?: 6
                    )
                    val radioSheetData = RadioButtonSelectionNavData(
                        titleText = radioSheetTitle,
                        list = radioSheetItems,
                        fromNavArgs = true,
                        actionKey = "key_client_not_interested_sort"
                    )
                    navigateRadioSelection(radioSheetData)
                }
            }
        }
    }

    override fun observeListings() {
        super.observeListings()

        // Show the chips according to the loading state of the facets
        viewModel.facetsLiveData.observe(viewLifecycleOwner) { result ->
            when (result?.status) {
                Resource.Status.SUCCESS -> {
                    // If listings have not loaded yet, isEmpty yields null and orFalse turns it
                    // into false, so the chips are shown.
                    if (viewModel.listings.value?.data?.isEmpty().orFalse()) {
                        if (viewModel.isNotInterestedEmptyWithFilters.value.orFalse()) {
                            binding.chipsSubToolbar.isVisible = true
                            binding.toolbar.elevation = resources.getDimension(R.dimen.dimen_4dp)
                        } else {
                            binding.chipsSubToolbar.isVisible = false
                            binding.toolbar.elevation = 0f
                        }
                    } else {
                        binding.chipsSubToolbar.isVisible = true
                    }
                    binding.shimmerChips.root.isVisible = false

                    // A chip is enabled whenever its facet list is non-null, even if the list is
                    // empty.
                    if (result.data?.collaborators != null)
                        viewModel.updateChipsList(R.id.collaborators_chip, enabled = true)
                    else viewModel.updateChipsList(R.id.collaborators_chip, enabled = false)
                    if (result.data?.collections != null)
                        viewModel.updateChipsList(R.id.collection_chip, enabled = true)
                    else viewModel.updateChipsList(R.id.collection_chip, enabled = false)
                }
                // On a facet error, both the chips and the shimmer are hidden, so no filter
                // controls remain.
                Resource.Status.ERROR -> {
                    binding.chipsSubToolbar.isVisible = false
                    binding.shimmerChips.root.isVisible = false
                }
                // While facets load, the shimmer stands in for the chips row.
                Resource.Status.LOADING -> {
                    binding.chipsSubToolbar.isVisible = false
                    binding.shimmerChips.root.isVisible = true
                }
                else -> Unit
            }

        }

        // Swaps the empty-state copy and button action between "filters matched nothing" and
        // "nothing marked not interested yet".
        viewModel.isNotInterestedEmptyWithFilters.observe(viewLifecycleOwner) { isFilterEmpty ->
            binding.emptyStateView.apply {
                if (isFilterEmpty) {
                    setHeaderText(context.getString(R.string.no_results))
                    setBodyText(context.getString(R.string.filters_empty_body))
                    setPrimaryButtonText(getString(R.string.clear_filters))
                    primaryButton.setOnClickListener {
                        // Clearing resets all three filter sets and deselects their chips; the
                        // sort in pageRequest is left unchanged.
                        viewModel.filters = TripleSetHolder()
                        viewModel.updateChipsList(R.id.collaborators_chip, isSelected = false)
                        viewModel.updateChipsList(R.id.collection_chip, isSelected = false)
                        viewModel.updateChipsList(R.id.listing_status_chip, isSelected = false)
                    }
                } else {
                    // Inside apply, context is the empty state view's context, and the search
                    // button only switches tabs when that context is a MainActivity; otherwise the
                    // click does nothing.
                    context?.let {
                        setHeaderText(it.getString(emptyViewHeaderRes))
                        setBodyText(it.getString(emptyViewBodyRes))
                        setPrimaryButtonText(it.getString(R.string.start_your_search))
                        primaryButton.setOnClickListener {
                            (context as? MainActivity)?.let { mainActivity ->
                                mainActivity.openTab(Tab.SEARCH)
                            }
                        }
                    }

                }
            }
        }

    }

    override fun onListingClicked(position: Int) {
        // getOrNull avoids an exception for a stale position; a missing listing falls back to an
        // empty listing id and an empty collection id.
        val listing = viewModel.listings.value?.data?.getOrNull(position)
        val collectionId = listing?.collectionId.orEmpty()
        openListingDetail(listing?.listing?.listingIDSHA ?: "", collectionId)
    }

    /**
     * The selection sheets return results on this fragment's back stack entry, so this observer
     * fires when a sheet pops back; result.first is the action key and result.second the selected
     * values as strings.
     */
    override fun setupAdditional() {
        findNavController().currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Pair<String, List<String>>>("chips_result")
            ?.observe(viewLifecycleOwner) { result ->
                when (result.first) {
                    "key_client_collection_filter" -> {
                        viewModel.apply {
                            // Only secondSet (collections) is replaced; the collaborator and
                            // listing status sets are copied over unchanged.
                            filters = (
                                TripleSetHolder(filters?.firstSet, result.second.toSet(), filters?.thirdSet)
                            )
                            viewModel.updateChipsList(R.id.collection_chip, isSelected = result.second.isNotEmpty())
                            // The feature is "consumer_dashboard" when the deal id is null or
                            // empty and "client_dashboard" otherwise, the same rule used
                            // throughout this fragment.
                            DashboardAnalytics.trackFilterSelected(
                                feature = if (viewModel.dealId.isNullOrEmpty())
                                    "consumer_dashboard"
                                else
                                    "client_dashboard",
                                feedSource = navArgs.productPath,
                                referringProductPath = "not_interested_page",
                                filterType = "collections",
                                filterOptions = result.second,
                                viewType = "list",
                            )
                        }

                    }
                    "key_client_collaborator_filter" -> {
                        viewModel.apply {
                            // Only firstSet (collaborators) is replaced; the other two sets are
                            // carried over.
                            filters = (
                                TripleSetHolder(
                                    firstSet = result.second.toSet(),
                                    secondSet = filters?.secondSet,
                                    thirdSet = filters?.thirdSet
                                )
                            )
                            viewModel.updateChipsList(R.id.collaborators_chip, isSelected = result.second.isNotEmpty())
                            DashboardAnalytics.trackFilterSelected(
                                feature = if (viewModel.dealId.isNullOrEmpty())
                                    "consumer_dashboard"
                                else
                                    "client_dashboard",
                                feedSource = navArgs.productPath,
                                referringProductPath = "not_interested_page",
                                filterType = "collaborators",
                                filterOptions = result.second,
                                viewType = "list",
                            )
                        }

                    }
                    "key_client_not_interested_sort" -> {
                        // The radio sheet returns at most one value; an empty result gives a null
                        // sort id.
                        val selectedSortId = result.second.getOrNull(0)?.toInt()
                        viewModel.apply {
                            // The whole pageRequest is replaced, so any other field it held is
                            // reset to FavoritesSortParams' defaults.
                            pageRequest = FavoritesSortParams(
                                    sortField = selectedSortId
                            )
                            DashboardAnalytics.trackSortSelected(
                                feature = if (viewModel.dealId.isNullOrEmpty())
                                    "consumer_dashboard"
                                else
                                    "client_dashboard",
                                feedSource = navArgs.productPath,
                                referringProductPath = "not_interested_page",
                                sortKey = toSortAnalyticsValue(selectedSortId),
                                viewType = "list",
                            )
                        }
                    }
                    "key_client_listing_status_filter" -> {
                        viewModel.apply{
                            // Status ids arrive as strings and are stored as ints; non-numeric
                            // entries are dropped, so ["3", ""] becomes {3}.
                            filters = (TripleSetHolder(filters?.firstSet, filters?.secondSet, result.second.mapNotNull { it.toIntOrNull() }.toSet()))
                            viewModel.updateChipsList(R.id.listing_status_chip, isSelected = result.second.isNotEmpty())
                            DashboardAnalytics.trackFilterSelected(
                                feature = if (viewModel.dealId.isNullOrEmpty())
                                    "consumer_dashboard"
                                else
                                    "client_dashboard",
                                feedSource = navArgs.productPath,
                                referringProductPath = "not_interested_page",
                                filterType = "listing_status",
                                filterOptions = result.second.filter { it.isNotEmpty() }.map { toListingStatus(it.toInt()) },
                                viewType = "list",
                            )
                        }
                    }
                }
            }
    }

    private fun navigateNestedSelection(nestedSheetData: NestedCheckboxSelectionNavData) {
        // Goes through navigateSafely, the project's extension, rather than calling navigate
        // directly.
        findNavController().navigateSafely(
            SelectionSheetDirections.actionOpenNestedCheckboxSelectionSheet(
                nestedSheetData
            , )
        )
    }

    private fun navigateRadioSelection(radioSheetData: RadioButtonSelectionNavData) {
        findNavController().navigateSafely(
            SelectionSheetDirections.actionOpenRadioSelectionSheet(
                radioSheetData
            )
        )
    }

    /**
     * Does nothing unless the base class has provided launchDetailScreenContract.
     */
    private fun openListingDetail(listingId: String, collectionId: String? = null) {
        launchDetailScreenContract?.let { contract ->
            val intent = Intent(context, ListingDetailV2Activity::class.java)
            intent.apply {
                putExtra("listing_id", listingId)
                putExtra("dealId", viewModel.dealId)
                putExtra("collection_id", collectionId)
            }

            // The feature and referring path tell the detail screen which dashboard opened it.
            intent.putExtra( "feature", if(viewModel.dealId.isNullOrEmpty())
                "consumer_dashboard"
            else "client_dashboard"
            )
            intent.putExtra("referring_product_path", "not_interested_page")
            // A null result bundle reads every flag as false, so nothing is updated.
            contract.launch(intent) {
                // Example: the listing is unmarked, so isNotInterested is false and the update
                // flag is set on the previous screen and the list reloads; if only update_cd is
                // true, the flag is set but the list is not reloaded.
                val isFavorite = it?.getBoolean("is_favorite").orFalse()
                val isNotInterested = it?.getBoolean("is_not_interested").orFalse()
                // The listing was favorited or is no longer marked as not interested
                val updateCdToolbar = isFavorite || !isNotInterested
                val updateList = it?.getBoolean("update_cd").orFalse()
                if (updateCdToolbar || updateList) {
                    // The screen below this one in the back stack receives "update_cd" through its
                    // saved state so it can refresh when the user returns.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "update_cd",
                        true
                    )

                    // Reload the list only when the listing left the not interested list
                    if (isFavorite || !isNotInterested) {
                        // reset = true reloads from the start, so the listing that left the not
                        // interested list disappears.
                        viewModel.fetchListings(reset = true)
                    }
                }
            }
        }
    }

    /**
     * Unlike the other analytics calls, this one decides the feature from navArgs.dealId rather
     * than viewModel.dealId.
     */
    private fun trackPageView() {
        DashboardAnalytics.trackPageLoad(
            feature = if (navArgs.dealId.isNullOrEmpty()) "consumer_dashboard" else "client_dashboard",
            feedSource = navArgs.productPath,
            clientId = viewModel.currentUserId,
            accountId = viewModel.dealId,
            host = navArgs.agentId
        )
    }

    /**
     * Runs on every view creation, so returning to this fragment from the back stack logs another
     * page view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackPageView()
    }
}
