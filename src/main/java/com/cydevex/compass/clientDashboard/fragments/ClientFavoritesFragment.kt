/*
 * Shows favorited listings on top of the shared listings-collection screen it extends. The
 * audience is a client deal, or a consumer when dealId is null or empty, and the fragment supplies
 * the empty-state texts, card options and listing callbacks. Filter and sort chips open selection
 * sheets, and each sheet returns a "chips_result" pair on this back stack entry's saved state,
 * which onPreBind turns into filter sets or sort params. Every successful change sets "update_cd"
 * on the previous back stack entry so the screen below can refresh. Toggles run through
 * observeOnceSuccess, which refetches listings before logging through trackFavoritesEvent.
 */
package com.cydevex.compass.clientDashboard.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.collections.common.listingshowing.ShowingStatus
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.activities.TabHostActivity
import com.cydevex.compass.activities.collections.CommentsThreadActivity
import com.cydevex.compass.clientDashboard.utils.collaboratorsSheetItems
import com.cydevex.compass.clientDashboard.utils.collectionsSheetItems
import com.cydevex.compass.clientDashboard.utils.favoritesSortSheetItems
import com.cydevex.compass.clientDashboard.utils.listingStatusSheetItems
import com.cydevex.compass.clientDashboard.viewModels.ClientFavoritesViewModel
import com.cydevex.compass.common.models.NestedCheckboxSelectionNavData
import com.cydevex.compass.common.models.RadioButtonSelectionNavData
import com.cydevex.compass.listingsAndBuildings.contracts.StartForResult
import com.cydevex.corelibrary.models.Resource
import com.cydevex.designsystem.library.enums.SnackBarType
import com.cydevex.router.Tab
import com.cydevex.router.models.nav.CommentsActivityNavData
import unnamed.Analytics
import unnamed.DashboardAnalytics
import unnamed.AppComponent
import unnamed.ClientFavoritesFragmentArgs
import unnamed.FavoritesSortParams
import unnamed.TripleSetHolder
import unnamed.ViewModelFactory
import unnamed.isTrue
import unnamed.navigateSafely
import unnamed.safeViewLifecycleOwner
import unnamed.toListingStatus
import unnamed.toSortAnalyticsValue
import com.cydevex.compass.factories.clientFavoritesViewModel

class ClientFavoritesFragment : BaseListingsCollectionFragment() {
    /**
     * Supplies dealId for the view model, plus productPath, referringProduct, referringProductPath
     * and agentId, which feed only the analytics calls.
     */
    private val navArgs: ClientFavoritesFragmentArgs by navArgs()

    /**
     * Created on first use; if the fragment has no activity at that moment the value is null for
     * the rest of the fragment's life, and launchCommentsThread then launches nothing. The
     * registry key ties the comments screen's result back to this contract.
     */
    val commentsDiscussionContract by lazy {
        activity?.let {
            StartForResult(lifecycle, it.activityResultRegistry, "key_collection_comment")
        }
    }

    /**
     * Built once through a ViewModelProvider scoped to this fragment, so the same instance is
     * reused across configuration changes. The factory gets the deal id from navArgs and the
     * localized favorites title. It reads binding.root.context, so the first access must come
     * after the binding exists.
     */
    private val viewModelHolder: ClientFavoritesViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            AppComponent.from(requireContext()).viewModelFactory()
                .clientFavoritesViewModel(navArgs.dealId, binding.root.context.getString(R.string.favorites))
        })[ClientFavoritesViewModel::class.java]
    }

    override val viewModel: ClientFavoritesViewModel
        get() = viewModelHolder

    override val showChips = true

    override val emptyViewHeaderRes: Int
        get() = R.string.favorites_empty_state_header

    override val emptyViewBodyRes: Int
        get() = R.string.favorites_empty_state_body

    override val emptyViewPrimaryButtonText: Int
        get() = R.string.start_your_search

    override val showListingActions: Boolean
        get() = false

    override val usesCompactCards = true

    /**
     * Handles the detail screen's result for the card at position and does nothing when the bundle
     * is null or position is outside the current list. A changed favorite or not-interested flag
     * leads to a full refetch. Otherwise only a changed showing is written into that one item and
     * its card redrawn. Both paths set "update_cd" for the previous screen.
     */
    override fun onListingDetailResult(bundle: Bundle?, listingIDSHA: String, position: Int) {
        val listing = viewModel.listings.value?.data?.getOrNull(position) ?: return
        if (bundle != null) {
            if (bundle.getBoolean("is_favorite") != listing.isStarred || bundle.getBoolean("is_not_interested") != listing.isNotInterested) {
                findNavController().previousBackStackEntry?.savedStateHandle?.set("update_cd", true)
                viewModel.fetchListings(false)
            } else if (listing.tourInfo != bundle.getSerializable("listing_showing")) {
                findNavController().previousBackStackEntry?.savedStateHandle?.set("update_cd", true)
                // The safe cast yields null when the bundle holds no ListingShowing, and that null
                // is passed on to setListingShowing as the item's showing.
                val showing = bundle.getSerializable("listing_showing") as? ListingShowing
                viewModel.setListingShowing(showing, position)
                adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Selecting a listing opens its comments thread rather than a detail screen. The thread gets
     * the card's collection id (null when position is out of range) and the position, so the
     * result can update that card. product is consumer_dashboard for a null or empty dealId and
     * client_dashboard otherwise.
     */
    override fun onListingSelected(dealId: String?, listingIdSHA: String, position: Int) {
        val collectionId = viewModel.listings.value?.data?.getOrNull(position)?.collectionId
        launchCommentsThread(
            CommentsActivityNavData(
                boardId = collectionId,
                listingId = listingIdSHA,
                listItemPosition = position,
                product = if (dealId.isNullOrEmpty()) "consumer_dashboard" else "client_dashboard",
                dealId = dealId,
                productPage = "favorites_page",
                referringProductPath = "favorites_carousel",
                isClientDashboardFlow = true,
                selectedView = "list",
            )
        )
    }

    /**
     * The collection id comes from matching listingIDSHA in the current list, so it is null when
     * the listing is not there. The event callback runs only on SUCCESS, after fetchListings was
     * already called, so its second lookup reads the list as it stands at that moment.
     */
    override fun onListingChanged(
        listing: ProcessedListing,
        isNotInterested: Boolean,
        position: Int
    ) {
        observeOnceSuccess(viewModel.listingCommandsDelegate.toggleNotInterested(
            collectionId = viewModel.listings.value?.data?.firstOrNull { it.listing.listingIDSHA == listing.listingIDSHA }?.collectionId,
            listingIdSha = listing.listingIDSHA,
            isNotInterested = isNotInterested
        )) {
            trackFavoritesEvent(
                if (isNotInterested) "remove_not_interested" else "not_interested",
                listing.listingIDSHA,
                viewModel.listings.value?.data?.firstOrNull { it.listing.listingIDSHA == listing.listingIDSHA }?.collectionId
            )
        }
    }

    /**
     * Follows the same flow as onListingChanged, but for the favorite flag. On success: a refetch,
     * "update_cd", then a favorites flow event with the matched collection id. An ERROR shows a
     * warning snackbar and logs nothing.
     */
    override fun onListingUpdated(
        listing: ProcessedListing,
        isFavorite: Boolean,
        position: Int
    ) {
        observeOnceSuccess(viewModel.listingCommandsDelegate.toggleFavorite(
            collectionId = viewModel.listings.value?.data?.firstOrNull { it.listing.listingIDSHA == listing.listingIDSHA }?.collectionId,
            listingIdSha = listing.listingIDSHA,
            isFavorite = isFavorite
        )) {
            trackFavoritesEvent(
                if (isFavorite) "remove_favorite" else "favorite",
                listing.listingIDSHA,
                viewModel.listings.value?.data?.firstOrNull { it.listing.listingIDSHA == listing.listingIDSHA }?.collectionId
            )
        }
    }

    /**
     * A tour request or cancellation is sent only when the listing is found in the current list.
     * With no matching collection id, nothing is sent and nothing is shown.
     */
    override fun onShowingSelected(
        listingIdSHA: String,
        showing: ListingShowing?,
        position: Int
    ) {
        val collectionId = viewModel.listings.value?.data?.firstOrNull { it.listing.listingIDSHA == listingIdSHA }?.collectionId
        collectionId?.let {
            viewModel.tourRequests.updateTourStatus(listingIdSHA, collectionId, showing)
                .observe(viewLifecycleOwner) {
                    if (it == null) return@observe
                    viewModel.setListingShowing(it.data, position)
                    if (position != -1) adapter.notifyItemChanged(position)
                    // The outcome is announced only on success. A REQUESTED status counts as a
                    // request (success snackbar, tour_requested event). Any other status,
                    // including null data, counts as a cancellation (info snackbar,
                    // tour_request_cancelled).
                    if (it.status == Resource.Status.SUCCESS) {
                        findNavController().previousBackStackEntry?.savedStateHandle?.set("update_cd", true)
                        val isRequested = it.data?.status == ShowingStatus.REQUESTED
                        showSnackBar(
                            if (isRequested) R.string.tour_requested else R.string.tour_request_cancelled,
                            if (isRequested) SnackBarType.SUCCESS else SnackBarType.INFO
                        )
                        val value = if (isRequested) "tour_requested" else "tour_request_cancelled"
                        trackFavoritesEvent(value, listingIdSHA, collectionId)
                    }
                }
        }

    }

    /**
     * Adds tracking extras to the intent that opens a listing: the product path, the deal id
     * (which may be null) and the referring page.
     */
    override fun putListingExtras(intent: Intent, listingIDSHA: String) {
        intent?.apply {
            putExtra("product_path", "collection_list_card")
            putExtra("dealId", viewModel.dealId)
            // The feature value follows the same rule as the screen name: a null or empty
            // dealId means consumer_dashboard.
            putExtra("feature", if (viewModel.dealId.isNullOrEmpty()) "consumer_dashboard" else "client_dashboard")
            putExtra("referring_product_path", "favorites_page")
        }
    }

    /**
     * The chips toolbar starts hidden, and onFragmentReady shows it once filter options arrive.
     * Each chip opens a selection sheet seeded with the current selections. The sheet's actionKey
     * comes back as the first value of the "chips_result" pair in onPreBind, so the keys here and
     * there must match.
     */
    override fun onViewsReady() {
        super.onViewsReady()
        binding.chipsSubToolbar.apply {
            visibility = View.GONE
            setOnChipItemClickListener { context, id ->
                when (id) {
                    // Collaborators map to the first set of selectedFilters, collections to the
                    // second and listing statuses to the third. A missing set falls back to empty,
                    // so the sheet opens with nothing selected.
                    R.id.collaborators_chip -> navigateToNestedCheckbox(
                        NestedCheckboxSelectionNavData(
                            titleText = context.getString(R.string.collaborators),
                            itemList = collaboratorsSheetItems(
                                viewModel.filterOptions.value?.collaborators,
                                viewModel.selectedFilters?.firstSet ?: emptySet()
                            ),
                            actionKey = "key_client_collaborator_filter"
                        )
                    )

                    R.id.collection_chip -> navigateToNestedCheckbox(
                        NestedCheckboxSelectionNavData(
                            titleText = context.getString(R.string.collections),
                            itemList = collectionsSheetItems(
                                viewModel.filterOptions.value?.collections,
                                viewModel.selectedFilters?.secondSet ?: emptySet()
                            ),
                            actionKey = "key_client_favorite_collection_filter"
                        )
                    )

                    R.id.listing_status_chip -> navigateToNestedCheckbox(
                        NestedCheckboxSelectionNavData(
                            titleText = context.getString(R.string.listing_status),
                            itemList = listingStatusSheetItems(
                                context,
                                viewModel.selectedFilters?.thirdSet ?: emptySet()
                            ),
                            actionKey = "key_client_listing_status_filter"
                        )
                    )

                    // Sort uses a single-choice sheet, and a missing sortField is passed to
                    // favoritesSortSheetItems as 0.
                    R.id.sort_chip -> navigateToRadioButton(
                        RadioButtonSelectionNavData(
                            context.getString(R.string.sort),
                            favoritesSortSheetItems(
                                context,
                                viewModel.sortParams.sortField ?: 0
                            ),
                            true,
                            actionKey = "key_client_favorite_sort"
                        )
                    )
                }
            }
        }
    }

    /**
     * Opens the multi-select sheet; its selection comes back through the "chips_result" observer
     * in onPreBind.
     */
    private fun navigateToNestedCheckbox(data: NestedCheckboxSelectionNavData) {
        findNavController().navigateSafely(
            SelectionSheetDirections.actionOpenNestedCheckboxSelectionSheet(
                data = data
            )
        )
    }


    override fun onFragmentReady() {
        // With null filter options the chips stay hidden. With options and an empty list,
        // chipsVisible decides: true shows the chips with a 4dp app bar elevation, false hides
        // them with zero elevation. With listings present, the chips are shown and the elevation
        // is left as it was.
        viewModel.filterOptions.observe(viewLifecycleOwner) {
            if (it != null) {
                val isEmpty = viewModel.listings.value?.data?.isEmpty()
                if (isEmpty.isTrue()) {
                    if (viewModel.chipsVisible.value.isTrue()) {
                        binding.chipsSubToolbar.visibility = View.VISIBLE
                        binding.appBarLayout.elevation =
                            resources.getDimension(R.dimen.dimen_4dp)
                    } else {
                        binding.chipsSubToolbar.visibility = View.GONE
                        binding.appBarLayout.elevation = 0.0f
                    }
                }
                else {
                    binding.chipsSubToolbar.visibility = View.VISIBLE
                }
                // The collaborators and collection chips appear only when the options carry those
                // lists. The listing status and sort chips are not touched here.
                viewModel.updateChipsList(
                    R.id.collaborators_chip,
                    isVisible = it.collaborators != null
                )
                viewModel.updateChipsList(
                    R.id.collection_chip,
                    isVisible = it.collections != null
                )
            } else binding.chipsSubToolbar.visibility = View.GONE
        }
        // chipsVisible picks the empty state. When true, the button clears filters: all three
        // filter sets reset to an empty TripleSetHolder and the three filter chips are marked
        // unselected, leaving sort as it is. When false, the default favorites texts appear with a
        // button that opens the Search tab, which happens only when the context is a MainActivity.
        viewModel.chipsVisible.observe(safeViewLifecycleOwner()) {
            binding.emptyView.apply {
                if (it) {
                    setHeaderText(context.getString(R.string.no_results))
                    setBodyText(context.getString(R.string.filters_empty_body))
                    setPrimaryButtonText(context.getString(R.string.clear_filters))
                    primaryButton.setOnClickListener {
                        viewModel.setSelectedFilters(TripleSetHolder())
                        viewModel.updateChipsList(R.id.collaborators_chip, isSelected = false)
                        viewModel.updateChipsList(R.id.collection_chip, isSelected = false)
                        viewModel.updateChipsList(R.id.listing_status_chip, isSelected = false)
                    }
                } else {
                    setHeaderText(context.getString(emptyViewHeaderRes))
                    setBodyText(context.getString(emptyViewBodyRes))
                    setPrimaryButtonText(context.getString(emptyViewPrimaryButtonText))
                    primaryButton.setOnClickListener {
                        (context as? MainActivity)?.let { it.openTab(Tab.SEARCH) }
                    }
                }
            }
        }
    }

    /**
     * The page-load event fires on every view creation, so a view recreated when returning from
     * the back stack logs it again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreenView()
    }

    override fun onPreBind() {
        // Results delivered by the selection sheets opened from the chips
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Pair<String, List<String>>>(
            "chips_result"
        )
            ?.observe(viewLifecycleOwner) {
                // Each pair is (actionKey, selected values). A filter key replaces only its own
                // set and keeps the other two. It marks its chip selected when the list is
                // non-empty, then logs the filter. For example, collaborators ["a","b"] applied
                // over (c1, c2, c3) gives ({"a","b"}, c2, c3).
                when (it.first) {
                    "key_client_collaborator_filter" -> {
                        viewModel.setSelectedFilters(
                            viewModel.selectedFilters.let { filters ->
                                TripleSetHolder(
                                    it.second.toSet(),
                                    filters?.secondSet,
                                    filters?.thirdSet
                                )
                            })
                        viewModel.updateChipsList(
                            R.id.collaborators_chip,
                            isSelected = it.second.isNotEmpty()
                        )
                        DashboardAnalytics.trackFilterSelected(
                            feature = if (viewModel.dealId.isNullOrEmpty())
                                "consumer_dashboard"
                            else
                                "client_dashboard",
                            feedSource = navArgs.productPath,
                            referringProductPath = "favorites_page",
                            filterType = "collaborators",
                            filterOptions = it.second,
                            viewType = "list"
                        )
                    }

                    "key_client_favorite_collection_filter" -> {
                        viewModel.setSelectedFilters(
                            viewModel.selectedFilters.let { filters ->
                                TripleSetHolder(
                                    filters?.firstSet,
                                    it.second.toSet(),
                                    filters?.thirdSet
                                )
                            })
                        viewModel.updateChipsList(
                            R.id.collection_chip,
                            isSelected = it.second.isNotEmpty()
                        )
                        DashboardAnalytics.trackFilterSelected(
                            feature = if (viewModel.dealId.isNullOrEmpty())
                                "consumer_dashboard"
                            else
                                "client_dashboard",
                            feedSource = navArgs.productPath,
                            referringProductPath = "favorites_page",
                            filterType = "collections",
                            filterOptions = it.second,
                            viewType = "list"
                        )
                    }

                    "key_client_listing_status_filter" -> {
                        // Status values arrive as strings and are parsed to Int, and entries that
                        // do not parse are dropped: ["1","x"] becomes {1}.
                        viewModel.setSelectedFilters(
                            viewModel.selectedFilters.let { filters ->
                                TripleSetHolder(
                                    filters?.firstSet,
                                    filters?.secondSet,
                                    it.second.mapNotNull { s -> s.toIntOrNull() }.toSet()
                                )
                            })
                        viewModel.updateChipsList(
                            R.id.listing_status_chip,
                            isSelected = it.second.isNotEmpty()
                        )
                        // Empty strings are removed before each value is converted to Int and then
                        // passed to toListingStatus for the analytics options.
                        DashboardAnalytics.trackFilterSelected(
                            feature = if (viewModel.dealId.isNullOrEmpty())
                                "consumer_dashboard"
                            else
                                "client_dashboard",
                            feedSource = navArgs.productPath,
                            referringProductPath = "favorites_page",
                            filterType = "listing_status",
                            filterOptions = it.second.filter { s -> s.isNotEmpty() }.map { r -> toListingStatus(r.toInt()) },
                            viewType = "list"
                        )
                    }

                    "key_client_favorite_sort" -> {
                        // Only the first selected value counts. An empty result gives
                        // FavoritesSortParams(null), and the same parsed value supplies the sort
                        // analytics key.
                        val selected = it.second.getOrNull(0)
                        viewModel.setSortParams(FavoritesSortParams(selected?.toInt()))
                        DashboardAnalytics.trackSortSelected(
                            feature = if (viewModel.dealId.isNullOrEmpty())
                                "consumer_dashboard"
                            else
                                "client_dashboard",
                            feedSource = navArgs.productPath,
                            referringProductPath = "favorites_page",
                            sortKey = toSortAnalyticsValue(selected?.toInt()),
                            viewType = "list"
                        )
                    }
                }
            }
    }

    /**
     * Runs with the bundle that the comments screen sends back through commentsDiscussionContract.
     * A null bundle gives -1 for both values. A bundle without a key reads that key as 0, as
     * Bundle.getInt does. The card is updated only when the index fits the adapter and a count
     * came back. For example, index 2 with count 4 and 10 items updates item 2 with count 4, while
     * index 12 is ignored.
     */
    private fun launchCommentsThread(data: CommentsActivityNavData) {
        commentsDiscussionContract?.launch(Intent(context, CommentsThreadActivity::class.java)
            .apply {
                putExtra("data", data)
            }) {
            val index = it?.getInt("comment_index") ?: -1
            val count = it?.getInt("comment_count") ?: -1
            if (index >= 0 && count != -1 && index < adapter.itemCount) {
                viewModel.updateListingFlags(count, false, index)
                adapter.notifyItemChanged(index)
                findNavController().previousBackStackEntry?.savedStateHandle?.set("update_cd", true)
            }
        }
    }

    /**
     * Observes one command result until it settles. SUCCESS sets "update_cd", refetches listings
     * and runs onSuccess, while ERROR shows a warning snackbar. In both cases the observer removes
     * itself, so a later emission cannot repeat the work. Other statuses are ignored and
     * observation continues. Tying the observer to viewLifecycleOwner also ends it when the view
     * is destroyed.
     */
    private fun observeOnceSuccess(
        liveData: LiveData<Resource<Nothing>>,
        onSuccess: () -> Unit,
    ) {
        liveData.observe(
            viewLifecycleOwner,
            object : androidx.lifecycle.Observer<Resource<Nothing>> {
                override fun onChanged(value: Resource<Nothing>) {
                    when (value.status) {
                        Resource.Status.SUCCESS -> {
                            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                                "update_cd",
                                true
                            )
                            viewModel.fetchListings(false)
                            onSuccess()
                            liveData.removeObserver(this)
                        }

                        Resource.Status.ERROR -> {
                            showSnackBar(R.string.error_message, type = SnackBarType.WARNING)
                            liveData.removeObserver(this)
                        }

                        else -> Unit
                    }
                }
            }
        )
    }

    /**
     * Opens the single-choice sheet; its selection returns through the same "chips_result"
     * observer as the checkbox sheets.
     */
    private fun navigateToRadioButton(data: RadioButtonSelectionNavData) {
        findNavController().navigateSafely(
            SelectionSheetDirections.actionOpenRadioSelectionSheet(
                data = data
            )
        )
    }

    /**
     * Logs the page load, with dealId as accountId, userId as clientId and navArgs.agentId as the
     * host.
     */
    private fun trackScreenView() {
        DashboardAnalytics.trackPageLoad(
            feature = if (viewModel.dealId.isNullOrEmpty())
                "consumer_dashboard"
            else
                "client_dashboard",
            feedSource = navArgs.productPath,
            clientId = viewModel.userId,
            accountId = viewModel.dealId,
            host = navArgs.agentId
        )
    }

    /**
     * The collection id is matched by listingIdSha, so a null id, or one no longer in the list,
     * logs a null collection.
     */
    override fun trackListingView(listingIdSha: String?, selectedView: String) {
        trackFavoritesEvent(
            "share",
            listingIdSha,
            viewModel.listings.value?.data?.firstOrNull { it.listing.listingIDSHA == listingIdSha }?.collectionId
        )
    }

    /**
     * Every favorites flow action passes through here with appFlow favorites_page and the event
     * name as the step. The referring product fields come from navArgs, and clientId is filled
     * from dealId.
     */
    private fun trackFavoritesEvent(
        eventValue: String,
        listingIdSha: String?,
        collectionId: String?,
    ) {
        // Each event repeats the consumer or client split, based on whether dealId is null or
        // empty, in both screenName and userType.
        Analytics.trackFlowAction(
            appFlow = "favorites_page",
            appFlowStep = eventValue,
            screenName = if (viewModel.dealId.isNullOrEmpty()) "consumer_dashboard" else "client_dashboard",
            referringProductName = navArgs.referringProduct,
            listingId = listingIdSha,
            collectionId = collectionId,
            clientId = viewModel.dealId,
            referringProduct = navArgs.referringProductPath,
            userType = if (viewModel.dealId.isNullOrEmpty()) "consumer" else "client"
        )
    }
}
