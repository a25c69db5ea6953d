/*
 * Shows one listings collection as a list and a map, and sends the user's actions on its listings
 * (favorite, not interested, tour requests, comments) to the view model before redrawing a row or
 * reloading the whole collection. Results come back in two ways: activity results through the two
 * StartForResult contracts, and values that other destinations write into this back stack entry's
 * saved state handle, which setupObservables and setupResultHandling observe. Changes are reported
 * downward by setting keys such as "update_cd", "comments_updated", "is_board_updated" or
 * "leave_delete_collection" on the previous entry's saved state handle. A launch action taken from
 * the nav arguments runs once, and only after a deal id is known. The result observers set
 * needsMapRecenter and needsMapRefresh, and setupMapBindings clears them after it zooms the map to
 * a non-empty listing set.
 */
package com.cydevex.compass.clientDashboard.fragments

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.collections.common.listingshowing.ShowingStatus
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.search.search.SORT_ORDER

import com.cydevex.compass.R
import com.cydevex.compass.activities.collections.CollectionInvitationActivity
import com.cydevex.compass.activities.collections.CommentsThreadActivity
import com.cydevex.compass.agentbranding.view.AgentConnectionSuccessBottomSheetFragment
import com.cydevex.compass.clientDashboard.utils.collectionsFilterSheetItems
import com.cydevex.compass.clientDashboard.utils.collectionsSortSheetItems
import com.cydevex.compass.clientDashboard.viewModels.BaseListingsCollectionWithMapViewModel
import com.cydevex.compass.clientDashboard.viewModels.ClientCollectionViewModel
import com.cydevex.compass.common.models.RadioButtonSelectionNavData
import com.cydevex.compass.listingsAndBuildings.contracts.StartForResult
import com.cydevex.corelibrary.models.Resource
import com.cydevex.corelibrary.utils.CompassException
import com.cydevex.designsystem.library.components.CompassToolbar
import com.cydevex.designsystem.library.enums.SnackBarType
import com.cydevex.designsystem.library.extensions.showAlertDialog
import com.cydevex.router.models.nav.CommentsActivityNavData
import com.cydevex.router.models.nav.MapFragmentNavData
import com.cydevex.uilibrary.views.PersistentNotificationBanner

import kotlinx.coroutines.Dispatchers

import unnamed.AppComponent
import unnamed.ClientCollectionFragmentArgs
import unnamed.CollectionAnalytics
import unnamed.ViewModelFactory
import unnamed.filterTrackingName
import unnamed.isTrue
import unnamed.navigateSafely
import unnamed.orZero
import com.cydevex.compass.factories.clientCollectionViewModel
import unnamed.clientCollectionViewModel

open class ClientCollectionFragment : BaseListingsCollectionWithMapFragment() {

    /**
     * Created in onViewCreated and null when no context was available then; it is visible only
     * while reviewListingCount is above zero.
     */
    private var banner: PersistentNotificationBanner? = null
    /**
     * Makes handleCollectionNavigation act at most once for each fragment instance, so an observer
     * that fires again cannot repeat the launch action.
     */
    private var initialActionHandled = false
    private val args: ClientCollectionFragmentArgs by navArgs()
    /**
     * Lazy, so the activity's result registry is looked up on first use; when there is no activity
     * at that moment the value is null and the later launch call is skipped by the safe call.
     */
    private val inviteCollaboratorContract: StartForResult? by lazy {
        activity?.let {
            StartForResult(lifecycle, it.activityResultRegistry, "key_invite_collaborator")
        }
    }

    // Collection discussion contract
    private val commentsDiscussionContract: StartForResult? by lazy {
        activity?.let {
            StartForResult(lifecycle, it.activityResultRegistry, "key_collection_comment")
        }
    }

    override val showListingActions: Boolean = true
    override val usesCompactCards: Boolean = false
    val hasMapSearch: Boolean = true

    /**
     * Scoped to this fragment through ViewModelProvider, so the factory lambda only runs when no
     * instance exists yet; null navData strings become "" through orEmpty, while dealId stays
     * nullable and can later be filled through resolvedDealId.
     */
    override val viewModel: ClientCollectionViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            AppComponent.from(requireContext()).viewModelFactory()
                .clientCollectionViewModel(
                    args.navData?.dealId,
                    args.navData?.boardId.orEmpty(),
                    args.navData?.boardTitle.orEmpty(),
                    args.navData?.boardOwnerId.orEmpty(),
                    args.navData?.invitationId.orEmpty()
                )
        }).get(ClientCollectionViewModel::class.java)
    }

    /**
     * Returns the same instance as viewModel, so the map code in the base class and this fragment
     * share one listings state.
     */
    override val mapViewModel: BaseListingsCollectionWithMapViewModel
        get() = viewModel

    /**
     * Lazy, so collectionId and dealId are read on first access and then kept; a deal id resolved
     * later does not reach this object.
     */
    private val mapFragmentNavData: MapFragmentNavData by lazy {
        MapFragmentNavData(
            mapConstants = viewModel.mapConstants,
            product = PRODUCT_PATH_COLLECTIONS,
            productPath = PRODUCT_PATH_COLLECTION_MAP,
            collectionId = viewModel.collectionId,
            dealId = viewModel.dealId
        )
    }

    override val mapNavData: MapFragmentNavData
        get() = mapFragmentNavData

    /**
     * PRODUCT_PATH_COLLECTIONS and FEATURE_COLLECTIONS hold the same text but feed different
     * fields (referringProductPath and product).
     */
    companion object {
        private const val PRODUCT_PATH_COLLECTIONS = "collections"
        private const val FEATURE_COLLECTIONS = "collections"
        private const val PRODUCT_PATH_COLLECTION_MAP = "collection_map_card"
    }

    /**
     * For each emission, the listings are drawn through the map controller on the main dispatcher;
     * nothing happens while mapFragment is null.
     */
    override fun setupMapBindings() {
        viewModel.mapListings.observe(viewLifecycleOwner) { listings ->
            mapFragment?.let { map ->
                map.mapController.subscribe(Dispatchers.Main, {
                    map.showListings(listings)

                    // Zooms only when at least one listing exists and a flag is pending; an empty
                    // or null list (orZero gives 0) keeps both flags set, so the next non-empty
                    // emission still zooms, and clearing them afterwards keeps the user's viewport
                    // on later updates.
                    if (listings?.size.orZero() > 0 && (needsMapRecenter || needsMapRefresh)) {
                        map.zoomToListings()
                        needsMapRecenter = false
                        needsMapRefresh = false
                    }
                }, null)
            }
        }
    }

    /**
     * Compares the state reported by the listing detail screen with the row at position; position
     * -1, as used by handleCollectionNavigation, matches no row through getOrNull, and a null
     * result also changes nothing.
     */
    override fun onListingDetailResult(result: Bundle?, listingSha: String, position: Int) {
        viewModel.listings.value?.data?.getOrNull(position)?.let { listing ->
            result?.let {
                listing.also {
                    // Bundle.getBoolean reads a missing key as false, so a starred row with no
                    // "is_favorite" in the result counts as changed.
                    val fav = it.isStarred != result.getBoolean("is_favorite")
                    val notInt = it.isNotInterested != result.getBoolean("is_not_interested")
                    val updateCD = result.getBoolean("update_cd").isTrue()
                    // A change to favorite or not-interested, or an explicit "update_cd", reloads
                    // the whole collection, because those flags can move the row between filters;
                    // in every branch that acts, the previous entry is told to update too.
                    if (fav || notInt || updateCD) {
                        findNavController().previousBackStackEntry?.savedStateHandle?.set("update_cd", true)
                        viewModel.loadCollection(false)
                    } else {
                        // Compared with equals against the deserialized showing; if the key is
                        // missing the result is null, so a row that has tour info counts as
                        // changed and is patched in place without a reload.
                        val updateTour = it.tourInfo != result.getSerializable("listing_showing")
                        if (updateTour) {
                            findNavController().previousBackStackEntry?.savedStateHandle?.set("update_cd", true)
                            viewModel.setListingShowing(
                                result.getSerializable("listing_showing") as? ListingShowing,
                                position
                            )
                            adapter.notifyItemChanged(position)
                        }
                    }
                }
            }
        }
    }

    /**
     * When the launch action has not run yet, it runs it: review mode can only open a listing, and
     * otherwise the when picks the first match in order: reviewBoard, then boardDiscussion, then a
     * listing id.
     */
    private fun handleCollectionNavigation() {
        if (initialActionHandled) return

        val navData = args.navData
        // No nav data means there is no launch action, but the action is still marked as handled.
        if (navData == null) {
            initialActionHandled = true
            return
        }

        // In review mode reviewBoard and boardDiscussion are ignored, and only a listing id opens
        // the detail screen.
        if (viewModel.isReviewMode) {
            if (!navData.listingId.isNullOrEmpty()) {
                openListingDetail(navData.listingId.orEmpty(), navData.boardId, -1)
            }
            initialActionHandled = true
            return
        }

        when {
            // With reviewBoard true and a null boardId nothing opens, yet the action is still
            // marked handled below.
            navData.reviewBoard -> {
                navData.boardId?.let { boardId ->
                    findNavController().navigateSafely(
                        ClientCollectionDirections.toReviewCollection(
                            boardId = boardId,
                            listingId = navData.listingId,
                            dealId = viewModel.dealId
                        )
                    )
                }
            }

            navData.boardDiscussion -> {
                navigateToComments(
                    CommentsActivityNavData(
                        boardId = navData.boardId,
                        listingId = navData.listingId,
                        dealId = viewModel.dealId,
                    )
                )
            }

            // Position -1 because this listing is not tied to a visible row.
            !navData.listingId.isNullOrEmpty() -> {
                openListingDetail(navData.listingId.orEmpty(), navData.boardId, -1)
            }
        }

        initialActionHandled = true
    }

    override fun onRefreshRequested() {
        viewModel.refresh()
    }

    /**
     * Runs the base handling first; a CompassException with code 403 also shows a dialog naming
     * the owner, and with no context it shows nothing.
     */
    override fun handleError(e: Throwable?) {
        super.handleError(e)

        if (e is CompassException && e.error.code == 403) {
            context?.let {
                it.showAlertDialog(
                    getString(R.string.board_no_access, viewModel.ownerName),
                    R.string.collection_no_access,
                    R.string.ok_button
                ).show()
            }
        }
    }

    /**
     * A card selection opens the comment thread for that listing, passing the row position so the
     * result can update that same row.
     */
    override fun onListingSelected(
        collectionId: String?,
        listingIdSHA: String,
        position: Int
    ) {
        navigateToComments(
            CommentsActivityNavData(
                boardId = viewModel.collectionId,
                listingId = listingIdSHA,
                listItemPosition = position,
                product = FEATURE_COLLECTIONS,
                dealId = collectionId,
                productPage = "collections_page",
                referringProductPath = "listing_card",
                selectedView = "list",
            )
        )
    }

    /**
     * The launch is skipped when the contract is null; the handler returns early for a null
     * result, a negative or out-of-range index, or a count of -1, so "comments_updated" is only
     * forwarded once a row has been updated.
     */
    fun navigateToComments(data: CommentsActivityNavData) {
        commentsDiscussionContract?.launch(Intent(context, CommentsThreadActivity::class.java).apply {
            putExtra("data", data)
        }) { result ->
            val listingsAdapter = adapter
            // Bundle.getInt returns 0 for a missing key, so -1 appears only when the whole result
            // is null; a non-null result with no "comment_index" updates row 0.
            val index = result?.getInt("comment_index") ?: -1
            val count = result?.getInt("comment_count") ?: -1
            // Example: with 3 rows, index 3 fails the itemCount check and returns before any
            // update.
            if (index < 0 || count == -1 || index >= listingsAdapter.itemCount) return@launch
            viewModel.updateListingFlags(count, false, index)
            listingsAdapter.notifyItemChanged(index)

            if (result?.getBoolean("comments_updated") == true) {
                findNavController().previousBackStackEntry?.savedStateHandle?.set("comments_updated", true)
            }
        }
    }

    override fun onListingChanged(
        listing: ProcessedListing,
        isNotInterested: Boolean,
        position: Int
    ) {
        // The flag is the row's state now: a not-interested row is unmarked, any other marked.
        observeListingCommand(
            viewModel.listingCommands.toggleNotInterested(
                viewModel.collectionId,
                listing.listingIDSHA,
                !isNotInterested
            )
        ) {
            // Runs only after the command succeeds, through observeListingCommand's callback; the
            // action name follows the row's state before the toggle.
            trackListingAction(
                flowAction = if (isNotInterested) "remove_not_interested" else "not_interested",
                listingIdSha = listing.listingIDSHA,
                collectionId = viewModel.collectionId,
            )
        }
    }

    override fun onListingUpdated(
        listing: ProcessedListing,
        isFavorite: Boolean,
        position: Int
    ) {
        // The flag is the row's state now: a starred row is unstarred, any other starred.
        observeListingCommand(
            viewModel.listingCommands.toggleFavorite(
                viewModel.collectionId,
                listing.listingIDSHA,
                !isFavorite
            )
        ) {
            trackListingAction(
                flowAction = if (isFavorite) "remove_favorite" else "favorite",
                listingIdSha = listing.listingIDSHA,
                collectionId = viewModel.collectionId,
            )
        }
    }

    /**
     * Observes one command's LiveData until it resolves, then removes itself on SUCCESS or ERROR,
     * so the command's side effects happen once; other statuses, such as loading, are ignored.
     */
    private fun observeListingCommand(
        result: LiveData<Resource<Pair<String, String?>>>,
        callback: () -> Unit
    ) {
        result.observe(viewLifecycleOwner, object : Observer<Resource<Pair<String, String?>>> {
            override fun onChanged(value: Resource<Pair<String, String?>>) {
                // In review mode changes are only recorded (pending flag plus the changed listing
                // id, the pair's first element); outside it the collection reloads and the review
                // prompt counter moves forward.
                when (value.status) {
                    Resource.Status.SUCCESS -> {
                        if (viewModel.isReviewMode) {
                            // Checks the flag first, so the setter runs only on the first change.
                            if (!viewModel.hasPendingChanges) viewModel.setPendingChanges(true)
                            viewModel.updateChangedListing(value.data?.first)
                        } else {
                            // Setting listingActionEvent triggers the observer in
                            // setupObservables, which may start an in-app review prompt.
                            viewModel.loadCollection(false)
                            viewModel.reviewPromptCounter.increment()
                            viewModel.listingActionEvent.value = Unit
                        }

                        // Set on both paths, so the screen below refreshes whether or not review
                        // mode is on.
                        findNavController().previousBackStackEntry?.savedStateHandle?.set("update_cd", true)
                        callback()
                        // Removed after the callback; an ERROR removes the observer without
                        // calling the callback, so no analytics is sent.
                        result.removeObserver(this)
                    }

                    Resource.Status.ERROR -> {
                        showSnackBar(
                            messageRes = R.string.error_message,
                            type = SnackBarType.WARNING
                        )
                        result.removeObserver(this)
                    }

                    else -> Unit
                }
            }
        })
    }

    /**
     * Sends the new showing and observes the result; each non-null emission writes result.data
     * into the row, while the snackbar, the "update_cd" flag and analytics wait for SUCCESS.
     */
    override fun onShowingSelected(
        listingSha: String,
        showing: ListingShowing?,
        position: Int
    ) {
        viewModel.tourRequests.updateTourStatus(
            listingIdSHA = listingSha,
            boardID = viewModel.collectionId,
            showing = showing
        ).observe(viewLifecycleOwner) { result ->
            result?.let {
                // Position -1 means no row to redraw, so only the view model state is set.
                viewModel.setListingShowing(result.data as? ListingShowing, position)
                if (position != -1) adapter.notifyItemChanged(position)
                if (result.status == Resource.Status.SUCCESS) {
                    // Only REQUESTED counts as requested; any other status, or data that is not a
                    // ListingShowing, shows the cancelled message as INFO.
                    val isRequested = (result.data as? ListingShowing)?.status == ShowingStatus.REQUESTED
                    showSnackBar(
                        messageRes = if (isRequested) R.string.tour_requested else R.string.tour_request_cancelled,
                        type = if (isRequested) SnackBarType.SUCCESS else SnackBarType.INFO
                    )
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("update_cd", true)
                    trackListingAction(
                        flowAction = if (isRequested) "tour_requested" else "tour_request_cancelled",
                        listingIdSha = listingSha,
                        collectionId = viewModel.collectionId,
                    )
                }
            }
        }
    }

    /**
     * The previous screen is flagged only if the title changed or the collection is newly created;
     * example: title equal to boardName with isNewlyCreated null or false returns without setting
     * the flag.
     */
    override fun onBeforeNavigateUp() {
        if (viewModel.collectionTitle.value == viewModel.boardName) {
            if (!args.navData?.isNewlyCreated.isTrue()) {
                return
            }
        }
        findNavController().previousBackStackEntry?.savedStateHandle?.set("is_board_updated", true)
    }

    /**
     * An empty or missing deal id marks a consumer's own collection, so the page is
     * "consumer_dashboard"; otherwise "client_dashboard".
     */
    private fun trackCollectionView() {
        val pageName =
            if (args.navData?.dealId.isNullOrEmpty()) "consumer_dashboard" else "client_dashboard"
        CollectionAnalytics.trackCollectionView(
            pageName,
            args.referringProductPath,
            viewModel.analyticsUserId,
            args.navData?.dealId,
            args.referringProduct
        )
    }

    /**
     * Open so that subclasses can report differently; the user type is "consumer" when the view
     * model has no deal id and "client" otherwise.
     */
    open fun trackListingAction(flowAction: String, listingIdSha: String?, collectionId: String?) {
        CollectionAnalytics.trackListingAction(
            "collections",
            flowAction,
            "collections_page",
            "listing_card",
            args.telescopingFromRecordId,
            args.telescopingFromRecordType,
            "list",
            listingIdSha,
            collectionId,
            viewModel.analyticsUserId,
            viewModel.dealId,
            if (viewModel.dealId.isNullOrEmpty()) "consumer" else "client",
            filterTrackingName(viewModel.filterType)
        )
    }

    /**
     * Adds collection context to the intent that opens a listing, so the detail screen can report
     * against this collection.
     */
    override fun putListingExtras(intent: Intent, listingIDSHA: String) {
        intent.putExtra("product_path", "collection_list_card")
        intent.putExtra("collection_id", viewModel.collectionId)
        intent.putExtra("dealId", viewModel.dealId)
        intent.putExtra("feature", "collections")
        intent.putExtra("referring_product_path", "collections_page")
    }

    /**
     * Handles values that the radio selection sheet returns under "chips_result"; the pair's first
     * element matches the actionKey set in setUpSubToolbar, and any other key is ignored.
     */
    override fun setupResultHandling() {
        findNavController().currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Pair<String, List<String>>>("chips_result")
            ?.observe(viewLifecycleOwner) { pair ->
                when (pair.first) {
                    "key_client_collection_filter" -> {
                        // A missing or non-numeric value becomes filter 0; for example, "abc"
                        // becomes 0. A filter change also refits the map, while a sort change does
                        // not.
                        viewModel.updateFilterType(
                            pair.second.firstOrNull()?.toIntOrNull() ?: 0
                        )
                        needsMapRefresh = true
                    }

                    "key_client_collection_sort" -> {
                        // An integer with no SORT_ORDER entry, or no value at all, falls back to
                        // BOARD_MOST_RECENT.
                        val sortValue = pair.second.firstOrNull()?.toIntOrNull()?.let {
                            SORT_ORDER.ValueLookup.valueMap[it]
                        } ?: SORT_ORDER.BOARD_MOST_RECENT
                        viewModel.updateSortOrder(sortValue)
                    }
                }
            }
    }

    /**
     * Sets the flag before popping, so the entry below finds it as soon as it becomes current
     * again.
     */
    private fun popBackWithResult() {
        findNavController().apply {
            previousBackStackEntry?.savedStateHandle?.set("leave_delete_collection", true)
            popBackStack()
        }
    }

    /**
     * Reacts to values that child destinations leave in this entry's saved state; every observer
     * asks for a map recenter when map search is on, even when the value it receives is false.
     */
    override fun setupObservables() {
        findNavController().currentBackStackEntry
            ?.savedStateHandle?.let { handle ->
                handle.getLiveData<String>("board_name").observe(viewLifecycleOwner) { boardName ->
                    if (viewModel.mapSearchEnabled) needsMapRecenter = true
                    // An empty name leaves the current title as it is; the key is removed
                    // afterwards, so the stored name is not handled again.
                    if (!boardName.isNullOrEmpty()) {
                        viewModel.boardTitle.value = boardName
                    }
                    handle.remove<String>("board_name")
                }

                handle.getLiveData<Boolean>("is_listing_reviewed")
                    .observe(viewLifecycleOwner) { update ->
                        if (viewModel.mapSearchEnabled) needsMapRecenter = true
                        // The key is only removed when true; a false value stays in the handle.
                        if (update) {
                            viewModel.loadCollection(false)
                            findNavController().previousBackStackEntry?.savedStateHandle?.set("update_cd", true)
                            handle.remove<Boolean>("is_listing_reviewed")
                        }
                    }

                handle.getLiveData<Boolean>("leave_delete_collection")
                    .observe(viewLifecycleOwner) { leave ->
                        if (viewModel.mapSearchEnabled) needsMapRecenter = true
                        // Forwards the same flag to the entry below while popping, so a leave or
                        // delete made further up the stack also closes this screen.
                        if (leave) popBackWithResult()
                    }

                handle.getLiveData<Boolean>("update_cd")
                    .observe(viewLifecycleOwner) { updateCD ->
                        if (viewModel.mapSearchEnabled) needsMapRecenter = true
                        // Reloads, then passes "update_cd" further down the stack, so each screen
                        // below refreshes in turn; removing the key keeps the same value from
                        // being handled twice.
                        if (updateCD) {
                            needsMapRefresh = true
                            viewModel.loadCollection(false)
                            findNavController().previousBackStackEntry?.savedStateHandle?.set("update_cd", true)
                            handle.remove<Boolean>("update_cd")
                        }
                    }
            }

        viewModel.let { vm ->
            // The toolbar shows the collection's name (in review mode, the review's own title).
            vm.collectionTitle.observe(viewLifecycleOwner) { binding.toolbar.title = it }

            // A null count or a count of 0 hides the banner and clears its text; example: 2 shows
            // the review message built with 2.
            vm.reviewListingCount.observe(viewLifecycleOwner) { count ->
                count?.takeIf { it > 0 }?.let {
                    banner?.apply {
                        visibility = View.VISIBLE
                        messageText = getString(R.string.review_save_message, it)
                    }
                } ?: run {
                    banner?.apply {
                        visibility = View.GONE
                        messageText = ""
                    }
                }
            }

            // Without a deal id in the arguments, wait for one before handling the launch action.
            if (args.navData?.dealId.isNullOrEmpty()) {
                // Any non-null deal id triggers the launch action, and initialActionHandled stops
                // it from running again on later emissions.
                vm.resolvedDealId.observe(viewLifecycleOwner) { dealId ->
                    if (dealId != null) {
                        handleCollectionNavigation()
                    }
                }
            } else {
                handleCollectionNavigation()
            }

            // A successful leave or delete pops back only when the data is true; loading and other
            // statuses do nothing.
            vm.leaveDeleteResult.observe(viewLifecycleOwner) { result ->
                when (result?.status) {
                    Resource.Status.SUCCESS ->
                        if (result.data == true) popBackWithResult()

                    Resource.Status.ERROR ->
                        showSnackBar(
                            messageRes = R.string.error_message,
                            type = SnackBarType.WARNING
                        )

                    else -> {}
                }
            }

            // Shows the connection-success sheet with the agent passed as a serializable argument;
            // a null agent shows nothing.
            vm.agentConnectedEvent.observe(viewLifecycleOwner) { agent ->
                agent?.let {
                    AgentConnectionSuccessBottomSheetFragment().apply {
                        arguments = Bundle().also { bundle ->
                            bundle.putSerializable("branding_agent", agent)
                        }
                    }.show(childFragmentManager, "AgentConnectionSuccessBottomSheetFragment")
                }
            }

            // Needs an attached activity; the counter decides whether this listing action is the
            // one that starts the review.
            vm.listingActionEvent.observe(viewLifecycleOwner) {
                activity?.let {
                    if (viewModel.reviewPromptCounter.shouldShowPrompt()) {
                        viewModel.launchInAppReview(it)
                    }
                }
            }
        }
    }

    override fun setupMenu() {
        binding.toolbar.apply {
            inflateMenu(R.menu.collection_listings_toolbar_menu)

            // Owners see delete but not leave, and other members see leave but not delete.
            menu.findItem(
                R.id.action_collection_leave
            )?.isVisible = !viewModel.isOwner

            menu.findItem(
                R.id.action_collection_delete
            )?.isVisible = viewModel.isOwner

            setOnMenuItemClickListener { menuItem ->
                onToolbarMenuItemClicked(this, menuItem)
            }
        }
    }

    /**
     * Each chip opens a radio sheet with the current sort or filter preselected; the result comes
     * back through setupResultHandling under the same actionKey.
     */
    override fun setUpSubToolbar() {
        super.setUpSubToolbar()
        binding.chipsSubToolbar.setOnChipItemClickListener { triggerContext, id ->
            when (id) {
                R.id.sort_chip -> {
                    val title = triggerContext.getString(R.string.sort)
                    val items = collectionsSortSheetItems(
                        triggerContext,
                        viewModel.sortOrder
                    )

                    // The third argument is true for both the sort and the filter sheet.
                    navigateToSelectionSheet(
                        RadioButtonSelectionNavData(
                            title,
                            items,
                            true,
                            actionKey = "key_client_collection_sort"
                        )
                    )
                }

                R.id.filter_chip -> {
                    val title = triggerContext.getString(R.string.filter)
                    val items = collectionsFilterSheetItems(
                        triggerContext,
                        viewModel.filterType
                    )
                    navigateToSelectionSheet(
                        RadioButtonSelectionNavData(
                            title,
                            items,
                            true,
                            actionKey = "key_client_collection_filter"
                        )
                    )
                }
            }
        }
    }

    /**
     * Navigate to the selection sheet
     */
    private fun navigateToSelectionSheet(data: RadioButtonSelectionNavData) {
        findNavController().navigateSafely(
            ClientCollectionDirections.toRadioSelectionSheet(data)
        )
    }

    /**
     * Returns true for the five handled ids and false for any other, so the toolbar keeps its
     * default handling for other items; every handled action first closes any open listing preview
     * on the map.
     */
    private fun onToolbarMenuItemClicked(
        toolbar: CompassToolbar,
        menuItem: MenuItem
    ): Boolean {
        when (menuItem.itemId) {
            R.id.action_collection_discussion -> {
                mapFragment?.closeListingPreview()
                navigateToComments(
                    CommentsActivityNavData(
                        boardId = args.navData?.boardId
                    )
                )
            }

            R.id.action_invite_collaborator -> {
                mapFragment?.closeListingPreview()
                inviteCollaboratorContract?.launch(
                    Intent(
                        toolbar.context,
                        CollectionInvitationActivity::class.java
                    ).apply {
                        putExtra(
                            "board_id",
                            viewModel.collectionId
                        )
                    }
                ) {
                    // A snackbar appears only when the result bundle reports "is_invited".
                    if (it?.getBoolean("is_invited", false).isTrue()) {
                        showSnackBar(
                            messageRes = R.string.invite_sent,
                            type = SnackBarType.SUCCESS
                        )
                    }
                }
            }

            R.id.action_collection_settings -> {
                // With an empty collection id the settings item does nothing, not even closing the
                // preview.
                if (viewModel.collectionId.isNotEmpty()) {
                    mapFragment?.closeListingPreview()

                    findNavController().navigateSafely(
                        ClientCollectionDirections.toEditCollection(
                            boardId = viewModel.collectionId,
                            boardName = viewModel.boardName,
                            ownerId = args.navData?.boardOwnerId.orEmpty(),
                            isBoardOwner = viewModel.isOwner,
                        )
                    )
                }
            }

            R.id.action_collection_delete -> {
                mapFragment?.closeListingPreview()
                // The delete call sits in the dialog's callback; its outcome arrives through
                // leaveDeleteResult, which pops back on success.
                toolbar.context.showAlertDialog(
                    getString(R.string.collection_delete_message),
                    R.string.collection_delete_title,
                    R.string.collection_delete,
                    R.string.cancel
                ) { viewModel.deleteCollection() }.show()
            }

            R.id.action_collection_leave -> {
                mapFragment?.closeListingPreview()
                toolbar.context.showAlertDialog(
                    getString(R.string.collection_leave_message),
                    R.string.collection_leave_title,
                    R.string.collection_leave,
                    R.string.cancel
                ) { viewModel.leaveCollection() }.show()
            }

            else -> return false
        }
        return true
    }

    /**
     * Listing views are reported as the "share" listing action for the current collection.
     */
    override fun trackListingView(listingId: String?, selectedView: String) {
        trackListingAction("share", listingId, viewModel.collectionId)
    }

    /**
     * After the base view setup, builds the review banner, places it in the layout and records the
     * collection view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The banner starts hidden with a count of 0; its button clears the map preview and
        // selection before opening the review screen for the whole collection.
        banner =
            context?.let { context ->
                PersistentNotificationBanner(
                    context = context
                ).apply {
                    visibility = View.GONE
                    messageText = getString(R.string.review_save_message, 0)
                    buttonText = getString(R.string.review_and_save)
                    setOnEndTextClickListener {
                        mapFragment?.closeListingPreview()
                        mapFragment?.clearSelection()
                        findNavController().navigateSafely(
                            ClientCollectionDirections.toReviewCollection(
                                boardId = viewModel.collectionId,
                                dealId = viewModel.dealId,
                                referringProductPath = PRODUCT_PATH_COLLECTIONS,
                                referringProduct = "collections_page"
                            )
                        )
                    }
                }
            }

        // Insert the banner right after the app bar, which holds the sub toolbar
        binding.apply {
            // Inserted right after the app bar so that it sits above the list content.
            contentLayout.addView(banner, contentLayout.indexOfChild(appBarLayout) + 1)
        }

        // Review mode skips the collection view event.
        if (!viewModel.isReviewMode) trackCollectionView()
    }

}
