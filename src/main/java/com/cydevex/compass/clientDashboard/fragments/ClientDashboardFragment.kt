/*
 * Shows the client dashboard home screen as a list of sections and routes deep links, tab changes
 * and results from other screens into refreshes or navigation. Its view model is shared across the
 * home navigation graph and supplies the section list, the selected deal, the last declined deal
 * and a scroll-to-top event. The three result launchers are created in onCreate, before the view
 * model is first read in onViewCreated, because the factory passes them in at that point. The
 * sections list, the loading view and the shared banner are switched against each other. The
 * banner shows either an error or a declined invitation.
 */
package com.cydevex.compass.clientDashboard.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.cydevex.compass.R
import com.cydevex.compass.clientDashboard.data.entities.ClientDeal
import com.cydevex.compass.clientDashboard.viewModels.ClientHomeViewModel
import com.cydevex.compass.clientDashboard.viewModels.CollectionMatchesSectionViewModel
import com.cydevex.compass.clientDashboard.viewModels.CommentsSectionViewModel
import com.cydevex.compass.clientDashboard.viewModels.FavoritesSectionViewModel
import com.cydevex.compass.clientDashboard.viewModels.MoreSectionViewModel
import com.cydevex.compass.clientDashboard.viewModels.SavedSearchSectionViewModel
import com.cydevex.compass.listingsAndBuildings.contracts.StartForResult
import com.cydevex.compass.viewmodels.MainViewModel
import com.cydevex.corelibrary.models.Resource
import unnamed.orFalse
import com.cydevex.router.CompassUniversalLink
import com.cydevex.router.Tab
import com.cydevex.router.models.nav.ClientDashboardNavData
import com.cydevex.router.models.nav.CollectionFragmentNavData
import unnamed.AppComponent
import unnamed.SectionViewModel
import unnamed.SectionsAdapter
import unnamed.ViewModelFactory
import unnamed.Analytics
import unnamed.EmptySectionViewModel
import unnamed.SavedSearchesMoreSectionViewModel
import unnamed.FragmentClientDashboardBinding
import unnamed.TransactionTypes
import unnamed.lifecycleOwner
import unnamed.navigateSafely
import com.cydevex.compass.factories.clientHomeViewModel

class ClientDashboardFragment : Fragment() {

    /**
     * The factory lambda runs on first access, which happens in onViewCreated, so the launchers
     * must already be set by then. If the view model already exists in the graph, it is reused and
     * the factory is not called.
     */
    private val homeViewModel: ClientHomeViewModel by navGraphViewModels(R.id.home_nav) {
        ViewModelFactory {
            AppComponent.from(requireContext()).viewModelFactory().clientHomeViewModel(
                listingDetailLauncher,
                commentsLauncher,
                addToCollectionLauncher,
            )
        }
    }

    private val navArgs: ClientDashboardFragmentArgs by navArgs()

    // activity view model
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Created lazily once per fragment instance and kept across view recreations. Each section
     * view model class picks its row layout, and the three listing carousels share one layout.
     */
    private val sectionsAdapter by lazy {
        SectionsAdapter(
            mapOf(
                CollectionMatchesSectionViewModel::class.java to R.layout.section_listings_carousel,
                SavedSearchSectionViewModel::class.java to R.layout.section_listings_carousel,
                FavoritesSectionViewModel::class.java to R.layout.section_listings_carousel,
                CommentsSectionViewModel::class.java to R.layout.section_comments,
                MoreSectionViewModel::class.java to R.layout.section_more,
                EmptySectionViewModel::class.java to R.layout.section_empty_collection_listings,
                SavedSearchesMoreSectionViewModel::class.java to R.layout.section_saved_searches_more,
            )
        )
    }

    /**
     * Set only after a deep link with nav data has been routed, so going back to this screen does
     * not navigate a second time.
     */
    private var deepLinkHandled = false

    /**
     * Null until onCreate runs, and stays null if the fragment has no activity there.
     */
    private var listingDetailLauncher: StartForResult? = null
    private var commentsLauncher: StartForResult? = null
    private var addToCollectionLauncher: StartForResult? = null

    private lateinit var binding: FragmentClientDashboardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each launcher is registered under its own key in the activity's result registry and tied
        // to the fragment lifecycle.
        activity?.let {
            listingDetailLauncher =
                StartForResult(lifecycle, it.activityResultRegistry, "key_open_listing_detail")
            commentsLauncher =
                StartForResult(lifecycle, it.activityResultRegistry, "key_open_comments_discussion")
            addToCollectionLauncher =
                StartForResult(lifecycle, it.activityResultRegistry, "key_open_add_to_collection")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentClientDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it stops it from keeping a reference to the
        // destroyed RecyclerView.
        binding.rvSections.adapter = null
        binding.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.headerViewModel = homeViewModel.headerViewModel

        // Header observation is set up before sections. That way a null selected deal has already
        // drawn the declined-invite banner before showSections may redraw it.
        if (!deepLinkHandled) handleDeepLink(navArgs.overview)

        setupHeaderView()

        observeNavigationEvent()

        listenForResultUpdates()

        observeBottomNavTabChanged()

        // setup sections
        setupSections()
    }

    /**
     * If there is no link or it carries no nav data, the method returns early without marking the
     * link as handled, so the check runs again on the next view creation.
     */
    private fun handleDeepLink(overview: CompassUniversalLink.Overview?) {
        val navData = overview?.navData ?: return
        // Selects the linked deal before navigating, and this runs for every link type. The
        // navigate helpers read the owner's person id from the selected deal.
        navData.transactionId?.let { homeViewModel.selectDeal(it) }
        when (overview) {
            is CompassUniversalLink.CDCollection -> {
                navigateToCollectionFragment(navData)
            }

            is CompassUniversalLink.Collections -> {
                navigateToCollections(navData.transactionId)
            }
            is CompassUniversalLink.Favorites -> {
                navigateToFavorites(navData.transactionId)
            }
            is CompassUniversalLink.NotInterested -> {
                navigateToNotInterested(navData.transactionId, navData.listingId)
            }
            is CompassUniversalLink.RecentlyViewed -> {
                navigateToRecentlyViewed(navData.transactionId, navData.listingId)
            }
            is CompassUniversalLink.SavedSearchListings -> {
                navigateToSavedSearchListings(navData.transactionId, navData.savedSearchId)
            }
            is CompassUniversalLink.Comments -> {
                navigateToComments(navData.transactionId)
            }
        }
        // Link types not listed in the when still count as handled, even though no navigation
        // happens.
        deepLinkHandled = true
    }

    private fun observeBottomNavTabChanged() {
        mainViewModel.singleLiveEvent.observe(
            lifecycleOwner(),
            // first is the newly selected tab, second the tab that was left
            Observer { (bottomNavTabId, bottomNavPrevTabId) ->
                if (bottomNavPrevTabId != Tab.HOME) return@Observer

                // WORKSPACE, MORE and the other tabs trigger no refresh.
                when (bottomNavTabId) {
                    // Only leaving HOME for SEARCH or FEED refreshes data. The favorites section
                    // refreshes itself when it exists and has a refresh function; otherwise every
                    // section is reloaded.
                    Tab.SEARCH, Tab.FEED -> {
                        homeViewModel.favoritesSection?.refresh?.invoke() ?: run {
                            homeViewModel.refreshSections()
                        }
                    }
                    else -> {}
                }

                // Becomes the analytics label. For example, going from HOME to FEED gives
                // "notification_feed", and any tab not listed gives an empty string.
                val tabName = when (bottomNavTabId) {
                    Tab.SEARCH -> "consumer_search"
                    Tab.WORKSPACE -> "saved"
                    Tab.FEED -> "notification_feed"
                    Tab.MORE -> "more_tab"
                    else -> ""
                }

                // A selected deal with a non-empty id counts as a client. Otherwise the event is
                // logged as a consumer event, with no dashboard id or type.
                val isClient = homeViewModel.selectedDealLiveData.value?.id.isNullOrEmpty().not()
                val transactionType = if (isClient) "client_dashboard" else "consumer_dashboard"
                val actionType = if (isClient) "client_dashboard_home" else "consumer_dashboard_home"
                val accountName = homeViewModel.getUserId()
                val clientDashboardId = if (isClient) homeViewModel.selectedDealLiveData.value?.id else null
                val clientDashboardType = if (isClient) {
                    homeViewModel.selectedDealLiveData.value?.type?.let { TransactionTypes.toAnalyticsValue(it) }
                } else null

                // For example, a selected deal with id "d1" that leaves HOME for MORE logs
                // category client_dashboard, action client_dashboard_home, label more_tab and
                // dashboard id "d1".
                Analytics.trackEvent(
                    eventCategory = transactionType,
                    eventAction = actionType,
                    eventLabel = tabName,
                    accountName = accountName,
                    agentSellerId = clientDashboardId,
                    clientDashboardType = clientDashboardType
                )
            },
        )
    }

    private fun listenForResultUpdates() {
        // Results are read from this destination's own saved state handle. If there is no current
        // back stack entry, nothing is observed.
        findNavController().currentBackStackEntry?.savedStateHandle?.run {
            getLiveData<Boolean>(KEY_UPDATE_CLIENT_DASHBOARD).observe(
                viewLifecycleOwner,
                Observer {
                    // A true value under the update key reloads every section, and false is
                    // ignored.
                    if (it) homeViewModel.refreshSections()
                },
            )
            // Removing the key clears the stored result, so a later view creation does not act on
            // the same result again.
            remove<Boolean>(KEY_UPDATE_CLIENT_DASHBOARD)
            getLiveData<Boolean>("comments_updated").observe(
                viewLifecycleOwner,
                Observer {
                    if (it) {
                        // Reloads only the comments when that section exists, and otherwise falls
                        // back to reloading all sections.
                        homeViewModel.commentsSection?.refreshComments() ?: run {
                            homeViewModel.refreshSections()
                        }
                    }
                },
            )
            remove<Boolean>("comments_updated")
        }
    }

    private fun observeNavigationEvent() {
        homeViewModel.navigationEvent.observe(
            viewLifecycleOwner,
            Observer {
                // Only a true event scrolls the list to the top, and false is ignored.
                if (it) {
                    // scroll to top
                    binding.rvSections.scrollToPosition(0)
                }
            },
        )
    }

    private fun setupSections() {
        binding.rvSections.adapter = sectionsAdapter
        // Each resource status maps to one of three mutually exclusive views: error banner,
        // loading view or section list.
        homeViewModel.sectionsLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.ERROR -> {
                    handleErrorState()
                }
                Resource.Status.LOADING -> {
                    showLoadingState()
                }
                Resource.Status.SUCCESS -> {
                    showSections(resource.data)
                }
            }
        }
    }

    private fun showSections(sections: List<SectionViewModel>?) {
        // A successful load with a null or empty list is shown as an error, so the screen never
        // shows an empty list.
        if (sections.isNullOrEmpty()) {
            handleErrorState()
        } else {
            binding.bnrInviteError.isVisible = false
            binding.iLoading.root.isGone = true
            binding.rvSections.isVisible = true
            sectionsAdapter.submitList(sections)
            // Hiding the banner above also hid the declined invitation's; with no deal selected,
            // the header draws it again.
            if (headerDeal.value == null) headerDeal.value = null
        }
    }

    private fun handleErrorState() {
        binding.rvSections.isGone = true
        binding.iLoading.root.isGone = true
        binding.bnrInviteError.apply {
            // Type 2 is the error style, and it can be dismissed, unlike the invitation banner.
            // Tapping the action reloads every section.
            bannerType = 2
            showDismissIcon = true
            title = getString(R.string.error_occurred)
            secondaryText = getString(R.string.please_try_again)
            actionButtonText = getString(R.string.refresh)
            actionButtonListener = View.OnClickListener { homeViewModel.refreshSections() }
            isVisible = true
        }
    }

    private fun showLoadingState() {
        // Hides the banner, which also removes a declined-invite banner, until showSections lets
        // the header redraw it.
        binding.bnrInviteError.isGone = true
        binding.rvSections.isGone = true
        binding.iLoading.root.isVisible = true
    }

    /**
     * The selected deal, handed to the header again while none is selected when the last declined
     * deal comes: the header's banner reads that deal, which loads only while it is observed.
     */
    private val headerDeal by lazy {
        // Because this is lazy, the sources are added once per fragment instance, while each new
        // view only adds an observer.
        MediatorLiveData<ClientDeal?>().apply {
            // Forwards every selected deal value, including null.
            addSource(homeViewModel.selectedDealLiveData) { value = it }
            // A change to the declined deal only emits while no deal is selected, so the header
            // redraws its banner without replacing a real selection.
            addSource(homeViewModel.lastDeclinedDeal) { if (homeViewModel.selectedDealLiveData.value == null) value = null }
        }
    }

    private fun setupHeaderView() {
        headerDeal.observe(
            viewLifecycleOwner,
            Observer { selectedDeal ->
                selectedDeal ?: run {
                    // Read at the moment the observer runs, so the banner reflects the latest
                    // declined deal. If there is none, the banner is hidden.
                    val lastDeclinedDeal = homeViewModel.lastDeclinedDeal.value
                    binding.bnrInviteError.run {
                        if (lastDeclinedDeal == null) {
                            isGone = true
                            return@run
                        }
                        // Type 0 with no dismiss icon is the invitation style. The title uses the
                        // deal owner's full name, and the subtitle uses the owner's first name.
                        bannerType = 0
                        showDismissIcon = false
                        title = getString(R.string.invite_banner_title, lastDeclinedDeal.owner.fullName)
                        secondaryText = getString(
                            R.string.invite_banner_subtitle,
                            lastDeclinedDeal.owner.firstName,
                        )
                        actionButtonText = getString(R.string.view_invite)
                        // Captures the declined deal shown when the banner was built. Tapping
                        // moves that deal's invite back to pending and activates it.
                        actionButtonListener = View.OnClickListener {
                            homeViewModel.updateInviteStateToPendingAndActivate(lastDeclinedDeal.id)
                            setShown()
                        }
                        isVisible = true
                    }
                    return@Observer
                }

                // An invite state of 0 sends the user to the invitation screen. Any other state
                // leaves the dashboard in place.
                when (selectedDeal.inviteState) {
                    0 -> {
                        findNavController().navigateSafely(
                            ClientDashboardFragmentDirections.toClientInvitationAction(),
                        )
                    }
                }
            },
        )
    }

    /**
     * Missing discussion or review flags become false through orFalse, and the product path
     * records that the link came from a deep link.
     */
    private fun navigateToCollectionFragment(navData: ClientDashboardNavData) {
        findNavController().navigateSafely(
            ClientDashboardFragmentDirections.toCollectionAction(
                CollectionFragmentNavData(
                    dealId = navData.transactionId,
                    boardId = navData.collectionId,
                    boardDiscussion = navData.isDiscussionOrComment.orFalse(),
                    listingId = navData.listingId,
                    reviewBoard = navData.isReview.orFalse(),
                    invitationId = navData.invitationId
                ),
                productPath = "deeplink",
            ),
        )
    }

    /**
     * Every navigate helper passes "deeplink" as the source, along with the selected deal owner's
     * person id, which is null when no deal is selected.
     */
    private fun navigateToCollections(transactionId: String?) {
        findNavController().navigateSafely(
            ClientDashboardFragmentDirections.toClientCollectionsListAction(
                transactionId,
                "deeplink",
                homeViewModel.selectedDealLiveData.value?.owner?.personID
            )
        )
    }

    private fun navigateToFavorites(transactionId: String?) {
        // The favorites action takes "deeplink" in two argument positions.
        findNavController().navigateSafely(
            ClientDashboardFragmentDirections.toClientFavoritesAction(
                transactionId,
                "deeplink",
                homeViewModel.selectedDealLiveData.value?.owner?.personID,
                "deeplink"
            )
        )
    }

    /**
     * The listing id is passed through as given and may be null.
     */
    private fun navigateToNotInterested(transactionId: String?, listingId: String?) {
        findNavController().navigateSafely(
            ClientDashboardFragmentDirections.toClientNotInterestedAction(
                transactionId,
                "deeplink",
                homeViewModel.selectedDealLiveData.value?.owner?.personID,
                listingId
            )
        )
    }

    private fun navigateToRecentlyViewed(transactionId: String?, listingId: String?) {
        findNavController().navigateSafely(
            ClientDashboardFragmentDirections.toRecentlyViewedListingsAction(
                transactionId,
                "deeplink",
                homeViewModel.selectedDealLiveData.value?.owner?.personID,
                listingId
            )
        )
    }

    /**
     * Opens the listings of the linked saved search, where the saved search id may be null.
     */
    private fun navigateToSavedSearchListings(transactionId: String?, savedSearchId: String?) {
        findNavController().navigateSafely(
            ClientDashboardFragmentDirections.toClientListSavedSearchAction(
                transactionId,
                "deeplink",
                homeViewModel.selectedDealLiveData.value?.owner?.personID,
                savedSearchId
            )
        )
    }

    /**
     * Opens the comments for the linked transaction, passing only the transaction id, the source
     * and the owner's person id.
     */
    private fun navigateToComments(transactionId: String?) {
        findNavController().navigateSafely(
            ClientDashboardFragmentDirections.toCommentsAction(
                transactionId,
                "deeplink",
                homeViewModel.selectedDealLiveData.value?.owner?.personID
            )
        )
    }

    companion object {
        /**
         * A true Boolean stored under this key in this destination's saved state handle reloads
         * all sections the next time the view observes it.
         */
        const val KEY_UPDATE_CLIENT_DASHBOARD = "update_cd"
    }
}
