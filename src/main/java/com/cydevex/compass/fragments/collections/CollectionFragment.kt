/*
 * Shows one collection of listings as a paged list or as a map, and sends card, toolbar, banner
 * and deep-link actions to other screens. A CollectionViewModel built from the navigation
 * arguments owns the data. setupViewBindings subscribes to its streams and pushes each update into
 * the adapter, the map child fragment, the review banner and dialogs; onDestroyView disposes those
 * subscriptions. Results of activities launched for a result come back through activityResults()
 * and are dispatched by request code in onResult. Map mode survives view recreation in the
 * fragment arguments: onDestroyView writes it, and onResume reads it back and then clears it.
 */
package com.cydevex.compass.fragments.collections

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import apiv3.gen.boards.models.BoardListingReviewStage
import apiv3.gen.search.search.SORT_ORDER

import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.activities.collections.CollectionInvitationActivity
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity
import com.cydevex.compass.agentbranding.view.AgentConnectionSuccessBottomSheetFragment
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.fragments.map.MapButton
import com.cydevex.compass.fragments.map.MapFragment
import com.cydevex.compass.viewmodels.collections.CollectionViewModel
import com.cydevex.compass.viewmodels.collections.ListingFilterOptions
import com.cydevex.compass.adapters.ListingCardAdapter
import com.cydevex.compass.adapters.ListingCardHolder
import com.cydevex.corelibrary.extensions.observeChanges
import com.cydevex.designsystem.library.enums.SnackBarType
import com.cydevex.designsystem.library.extensions.createLoadingDialog
import com.cydevex.router.models.nav.CollectionFragmentNavData
import com.cydevex.router.models.nav.CommentsActivityNavData
import com.cydevex.router.models.nav.ListingDetailActivityNavData
import com.cydevex.router.models.nav.MapFragmentNavData
import com.cydevex.uilibrary.extensions.singleChoiceDialog
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import com.cydevex.uilibrary.views.SubToolbarView
import com.google.android.gms.maps.model.CameraPosition
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import unnamed.AnalyticsHolder
import unnamed.EndlessScrollListener
import unnamed.FragmentCollectionBinding
import unnamed.LifecycleScopes
import unnamed.NavigationHost
import unnamed.navigateSafely
import unnamed.AppComponent
import unnamed.boardSortOrders
import unnamed.label
import unnamed.Disposable
import unnamed.ViewModelFactory
import unnamed.collectionViewModel

/**
 * Implements MapFragment.MapListener so that each camera move pushes the map's visible region into
 * the view model.
 */
class CollectionFragment :
    BaseFragment(),
    MapFragment.MapListener,
    NavigationHost {

    companion object {
        /**
         * Tag used both to add the map child fragment and to look it up again, so it must stay the
         * same in both places.
         */
        const val MAP_FRAGMENT_TAG = "fragment_collection_container_map_fragment"
        /**
         * Key in the fragment's own arguments Bundle that keeps whether map mode was on screen
         * when the view was destroyed.
         */
        const val MAP_STATE_ARGUMENT = "is_map_show"
        /**
         * Key in the fragment's arguments Bundle that keeps the map camera position between
         * onDestroyView and the next onResume.
         */
        const val MAP_POSITION_ARGUMENT = "camera_position_of_map"
    }

    /**
     * Assigned in onCreateView. It keeps pointing at the old views after onDestroyView, which
     * saveMapState relies on.
     */
    private lateinit var bindingView: FragmentCollectionBinding

    /**
     * data may be null, so every key read from it falls back to a plain argument key and then to a
     * default.
     */
    private val navArgsDelegate by navArgs<CollectionFragmentArgs>()

    /**
     * Loading dialog shown while a delete or leave request runs. It is dismissed when boardRemoved
     * emits and again in onDestroy.
     */
    private val spinner: AlertDialog by lazy {
        requireContext().createLoadingDialog("")
    }

    /**
     * The cast requires the direct parent to be a NavHostFragment; with any other parent it throws
     * ClassCastException on first use.
     */
    private val navController: NavController by lazy {
        (parentFragment as NavHostFragment).navController
    }

    private val adapter: ListingCardAdapter by lazy {
        ListingCardAdapter(
            active = true,
            mainHeader = false,
            listener = object : ListingCardHolder.Listener {
                // Toggles the card between two review stages. If the card's stage code equals
                // COLLECTION_INTERESTED's code, it moves to COLLECTION_ARCHIVED; in any other
                // case, including a null stage, it moves to COLLECTION_INTERESTED. A missing
                // listing id is sent as an empty string.
                override fun onDeleteClicked(vm: ListingCardViewModel, position: Int) {
                    val interestedStage = BoardListingReviewStage.COLLECTION_INTERESTED
                    val interestedOrArchivedStage =
                        if (vm.reviewStage?.value == interestedStage.code) BoardListingReviewStage.COLLECTION_ARCHIVED else interestedStage
                    viewModel.updateReviewStage(vm.listing.listingIDSHA ?: "", interestedOrArchivedStage)
                }

                // Opens the comments for this single listing, passing the already processed
                // listing so the screen has its data at hand.
                override fun onSecondaryActionClicked(vm: ListingCardViewModel, position: Int) {
                    navController.navigateSafely(
                        CollectionFragmentDirections.actionToCommentsActivityNav(
                            CommentsActivityNavData(
                                viewModel.boardId(),
                                listingId = vm.listing.listingIDSHA,
                                commentsListingTitle = vm.address,
                                processedListing = vm.listing,
                            )
                        )
                    )
                }

                override fun onSaveClicked(vm: ListingCardViewModel, position: Int) {
                }

                // Request code 7 matches the branch in onResult.
                override fun onCardClicked(vm: ListingCardViewModel, position: Int) {
                    // The launch runs inside apply, so this refers to the Bundle. If
                    // mainActivityListener is null, the bundle is built but nothing opens.
                    Bundle().apply {
                        putSerializable("listing_id", vm.listing.listingIDSHA)
                        putString("product_path", "collection_list_card")
                        putString("collection_id", viewModel.boardId())
                        putString("feature", "collections")
                        mainActivityListener?.launchForResult(ListingDetailV2Activity::class.java, this, 7)
                    }
                }
            },
        )

    }

    /**
     * Each key is resolved in order: nav args, then plain arguments, then "". For example, if data
     * is null and arguments hold board_id "b1", boardId is "b1". invitationId has no
     * plain-argument fallback. The factory runs only when the fragment's ViewModelStore has no
     * CollectionViewModel yet.
     */
    private val viewModel: CollectionViewModel by lazy {
        val boardId: String = navArgsDelegate.data?.boardId ?: arguments?.getString("board_id") ?: ""
        val initialBoardName: String = navArgsDelegate.data?.boardTitle ?: arguments?.getString("board_title") ?: ""
        val initialBoardOwnerId: String = navArgsDelegate.data?.boardOwnerId ?: arguments?.getString("board_owner_id") ?: ""
        val invitationId: String = navArgsDelegate.data?.invitationId ?: ""

        ViewModelProvider(
            this,
            ViewModelFactory {
                AppComponent.from(requireContext()).collectionViewModel(boardId, initialBoardName, initialBoardOwnerId, invitationId)
            },
        ).get(CollectionViewModel::class.java)
    }

    /**
     * The cast requires boardTitle to hold a non-null String whenever this is read; a null value
     * throws.
     */
    private val toolbarTitle: String
        get() = viewModel.boardTitle.value as String

    /**
     * as? yields null until addMapFragment's transaction has executed, so every map call in this
     * class goes through ?. and is skipped while no map exists.
     */
    private val mapFragment: MapFragment?
        get() = childFragmentManager.findFragmentByTag(MAP_FRAGMENT_TAG) as? MapFragment

    /**
     * Set to false only after a map update with more than one listing has been zoomed to fit.
     * Nothing sets it back, so later updates leave the camera alone for the life of this instance.
     */
    private var zoomToFit: Boolean = true
    private lateinit var toolbarControls: ToolbarControls
    private var source: String? = null
    private var reviewBoard: Boolean = false
    /**
     * Makes the deep-link navigation in navigateToListingsOrComments run at most once per fragment
     * instance.
     */
    private var navigationHandled: Boolean = false
    private var reviewBoardListingId: String? = null
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Created together with its layout manager in setupViewBindings, and reset after every new
     * list of cards.
     */
    private lateinit var recyclerViewScrollListener: EndlessScrollListener
    /**
     * Handles returned by the view model subscriptions. They are all disposed and the list is
     * emptied in onDestroyView, so each new view subscribes again from an empty list.
     */
    private val subscriptions = mutableListOf<Disposable>()

    /**
     * The event itself is ignored; the visible region is read back from the map fragment, and it
     * is null when no map fragment exists.
     */
    override fun onMapMoved(event: CameraPosition?) {
        viewModel.updateMapRegion(mapFragment?.visibleRegion())
    }

    /**
     * The sub-toolbar has two filter states: INTERESTED maps to index 0, and every other option
     * (NOT_INTERESTED or ALL) maps to index 1.
     */
    private fun updateFilterSelection() {
        with(bindingView.subToolbar) {
            if (viewModel.filterOption.value == ListingFilterOptions.INTERESTED) {
                setSelectedFilter(0)
            } else {
                setSelectedFilter(1)
            }
        }
    }

    /**
     * Called only after a saved map state has been applied, so the same saved state is not
     * restored twice.
     */
    private fun clearMapArguments() {
        arguments?.apply {
            remove(MAP_STATE_ARGUMENT)
            remove(MAP_POSITION_ARGUMENT)
        }
    }

    /**
     * Needs the map child fragment to exist already. If none is found, the saved position is not
     * applied and restoreMapState then removes it anyway.
     */
    private fun restoreMapPosition() {
        val cameraPosition = arguments?.getParcelable<CameraPosition>(MAP_POSITION_ARGUMENT)
        cameraPosition?.let {
            mapFragment?.moveCamera(it)
        }
    }

    private fun restoreMapState() {
        // Bundle.getBoolean returns false for a missing key, so the early return happens only when
        // arguments is null. A stored false changes nothing and leaves the keys in place.
        val isMapShow = arguments?.getBoolean(MAP_STATE_ARGUMENT) ?: return
        if (isMapShow) {
            switchToMapMode()
            restoreMapPosition()
            clearMapArguments()
        }
    }

    /**
     * Besides showing the map, records a screen view under MapFragment's simple name; nothing is
     * tracked if the tracker is null.
     */
    private fun switchToMapMode() {
        toolbarControls.showMapControls()
        AnalyticsHolder.tracker?.track(MapFragment::class.java.simpleName)
    }

    private fun switchToListMode() {
        toolbarControls.showListControls()
    }

    /**
     * The checks are separate ifs, not a when, so a single result can match more than one block.
     * Handled results clear activityResults(); a RESULT_OK for code 7 that has no data or no
     * board_id is left in place.
     */
    private fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_CANCELED) {
            mapFragment?.clearSelection()
            activityResults().clear()
        }

        // Request code 4 with RESULT_OK empties the map and leaves this screen through the
        // activity's back handling.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            mapFragment?.closeListingPreview()
            mapFragment?.clearMap()
            activity?.onBackPressed()
            activityResults().clear()
        }

        // Request code 8 comes from the invite-collaborator menu item.
        if (requestCode == 8 && resultCode == Activity.RESULT_OK) {
            // Invitation sent
            mainActivityListener?.showSnackBar(
                message = getString(R.string.invite_sent),
                actionText = "",
                action = {},
                type = SnackBarType.SUCCESS,
                scope = viewLifecycleOwner.lifecycleScope,
            )
            activityResults().clear()
        }

        // Code 7 comes from a card click. When the result names a board, this same destination is
        // opened again for that board; the title and owner extras may be null.
        if (requestCode == 7 && resultCode == Activity.RESULT_OK && data != null) {
            val newBoardId = data.getStringExtra("board_id")
            if (newBoardId != null) {
                activityResults().clear()
                navController.navigate(
                    CollectionFragmentDirections.actionSelf(
                        CollectionFragmentNavData(
                            boardId = newBoardId,
                            boardTitle = data.getStringExtra("board_title"),
                            boardOwnerId = data.getStringExtra("board_owner_id"),
                        ),
                    ),
                )
            }
        }

        // Forwards the intent to the map fragment before anything else, then navigates to the
        // returned board in the same way as code 7.
        if (requestCode == 18 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                mapFragment?.onActivityResult(requestCode, resultCode, data)
            }
            data?.getStringExtra("board_id")?.let {
                activityResults().clear()
                navController.navigate(
                    CollectionFragmentDirections.actionSelf(
                        CollectionFragmentNavData(
                            boardId = it,
                            boardTitle = data.getStringExtra("board_title"),
                            boardOwnerId = data.getStringExtra("board_owner_id"),
                        ),
                    ),
                )
            }
        }

        // Any result for code 18 is cleared, whatever its result code, even when no board id came
        // back.
        if (requestCode == 18) {
            activityResults().clear()
        }
    }

    /**
     * Runs from onDestroyView, after the view is gone. isMapVisible still reads the old binding,
     * so it records the mode that was last on screen. The camera position is stored as null when
     * there is no map fragment.
     */
    private fun saveMapState() {
        arguments?.apply {
            putBoolean(MAP_STATE_ARGUMENT, isMapVisible)
        }
        arguments?.apply {
            putParcelable(MAP_POSITION_ARGUMENT, mapFragment?.cameraPosition())
        }
    }

    /**
     * The tag check makes repeated calls add the map only once. commit() is asynchronous, so
     * mapFragment can still be null right after this returns, for example in the switchToMapMode
     * call that follows it.
     */
    private fun addMapFragment() {
        if (childFragmentManager.findFragmentByTag(MAP_FRAGMENT_TAG) == null) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.setReorderingAllowed(true)
            val mapFragmentData = Bundle().apply {
                putParcelable(
                    "data",
                    MapFragmentNavData(
                        mapButtons = arrayListOf(
                            MapButton.SATELLITE.name,
                            MapButton.NEARBY.name,
                        ),
                        mapConstants = viewModel.user()?.region?.mapConstants,
                    ),
                )
            }
            transaction.replace(R.id.fragment_collection_map_container, MapFragment::class.java, mapFragmentData, MAP_FRAGMENT_TAG)
            transaction.commit()
        }
    }

    private fun setupViewBindings() {
        // Observed with the view's lifecycle, so results are only delivered while a view exists;
        // null values are ignored.
        activityResults().result().observeChanges(viewLifecycleOwner) {
            it ?: return@observeChanges

            val requestCode = it.requestCode
            val resultCode = it.resultCode
            val data = it.data
            onResult(requestCode, resultCode, data)
        }

        bindingView.recyclerView.run {
            linearLayoutManager = LinearLayoutManager(context)
            recyclerViewScrollListener = object : EndlessScrollListener(linearLayoutManager) {
                // Requests the next page only when hasMorePages is true; the cast requires that
                // value to be a non-null Boolean.
                override fun onLoadMore(page: Int, view: RecyclerView) {
                    if (viewModel.hasMorePages.value as Boolean) viewModel.loadNextPage()
                }
            }

            layoutManager = linearLayoutManager
            addOnScrollListener(recyclerViewScrollListener)

            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                // Uses the collection divider drawable when it resolves; otherwise the decoration
                // keeps its default divider.
                ContextCompat.getDrawable(context, R.drawable.collection_listing_divider)?.let { setDrawable(it) }
            }
            addItemDecoration(divider)
            adapter = this@CollectionFragment.adapter
        }

        bindingView.swipeRefresh.setOnRefreshListener {
            // The refresh indicator stops in the listingCards handler, not here, so it stays
            // visible until new cards arrive.
            viewModel.refresh()
        }

        subscriptions += viewModel.isLoading.subscribe(
            Dispatchers.Main,
            {
                bindingView.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            },
        )

        subscriptions += viewModel.emptyState.subscribe(
            Dispatchers.Main,
            {
                bindingView.emptyView.visibility = if (it) View.VISIBLE else View.GONE
            },
        )

        // Every emission, null included, empties the map, stops the refresh indicator, hands the
        // cards to the adapter, pushes the current map region and resets the endless-scroll page
        // state so paging starts again.
        subscriptions += viewModel.listingCards.subscribe(
            Dispatchers.Main,
            {
                mapFragment?.closeListingPreview()
                mapFragment?.clearMap()
                bindingView.swipeRefresh.isRefreshing = false
                adapter.submitListings(it)
                viewModel.updateMapRegion(mapFragment?.visibleRegion())
                recyclerViewScrollListener.resetState()

                // Deep-link navigation to a listing or comments waits until the board has loaded
                if (it != null) {
                    navigateToListingsOrComments()
                }
            },
        )

        // Emitted after a delete or leave request; the spinner shown by the confirmation dialog is
        // closed and the screen is left.
        subscriptions += viewModel.boardRemoved.subscribe(
            Dispatchers.Main,
            {
                if (spinner.isShowing) spinner.dismiss()

                mapFragment?.closeListingPreview()
                mapFragment?.clearMap()
                activity?.onBackPressed()
            },
        )

        // Emissions that arrive while loading are dropped, and the banner only changes on a later
        // emission. For example, with 3 listings to review, the message is formatted with 3 and
        // the banner shows; with 0, it is hidden.
        subscriptions += viewModel.listingsToReview.subscribe(
            Dispatchers.Main,
            {
                if (!(viewModel.isLoading.value as Boolean)) {
                    bindingView.reviewBanner.messageText = getString(R.string.review_save_message, it.size)
                    bindingView.reviewBanner.visibility = if (it.size > 0) View.VISIBLE else View.GONE
                }
            },
        )

        subscriptions += viewModel.mapListings.subscribe(
            Dispatchers.Main,
            {
                mapFragment?.showListings(it)

                // A single listing does not use up zoomToFit; only the first update with two or
                // more listings zooms the camera, and later ones do not.
                if (it != null && it.size > 1 && zoomToFit) {
                    mapFragment?.zoomToListings()
                    zoomToFit = false
                }
            },
        )

        // A null board is skipped. While reviewBoard is true, each non-null board emission
        // navigates to the review screen.
        subscriptions += viewModel.board.subscribe(
            Dispatchers.Main,
            { board ->
                board ?: return@subscribe

                bindingView.toolbar.setTitle(board.name)
                if (reviewBoard) navigateToBoard()
            },
        )

        // The value is a triple: first is the title resource, second a format string resource, and
        // third its format argument.
        subscriptions += viewModel.errorDialog.subscribe(
            Dispatchers.Main,
            { titleAndDescription ->
                titleAndDescription ?: return@subscribe

                val description = getString(titleAndDescription.second, titleAndDescription.third)

                val negativeAction = {
                    activity?.onBackPressed()
                }

                // Passes the back-press lambda in the argument slot that the delete and leave
                // dialogs use for their confirm action, with no second button text.
                LifecycleScopes.showConfirmationDialog(
                    this,
                    description,
                    titleAndDescription.first,
                    R.string.ok_button,
                    null,
                    negativeAction,
                )
            },
        )

        // Each non-null connected agent opens a bottom sheet that receives the agent under the key
        // branding_agent.
        viewModel.connectedAgent.observe(viewLifecycleOwner) {
            it?.let {
                val fragment = AgentConnectionSuccessBottomSheetFragment()
                val bundle = Bundle()

                bundle.putSerializable("branding_agent", it)

                fragment.arguments = bundle
                fragment.show(childFragmentManager, "AgentConnectionSuccessBottomSheetFragment")
            }
        }

        bindingView.reviewBanner.buttonText = getString(R.string.review_and_save)
        // Empties the map before opening the review screen for this board, with "Collection" as
        // its source.
        bindingView.reviewBanner.setOnEndTextClickListener {
            mapFragment?.closeListingPreview()
            mapFragment?.clearMap()
            navController.navigateSafely(
                CollectionFragmentDirections.actionToCollectionListingReviewFragment(viewModel.boardId(), "Collection"),
            )
        }

        viewModel.pendingActionEvent.observe(viewLifecycleOwner) {
            // The event alone is not enough; hasPendingAction must be true. The cast requires the
            // host activity to be a MainActivity.
            if (viewModel.hasPendingAction.value == true) {
                viewModel.performPendingAction(activity as MainActivity)
            }
        }
    }

    /**
     * Owners get a delete item and everyone else gets a leave item, so exactly one of the two ids
     * handled below is ever in the menu.
     */
    fun setUpToolbar() {
        bindingView.toolbar.apply {
            setTitle(toolbarTitle)

            if (viewModel.isOwner()) {
                menu?.add(Menu.NONE, R.id.action_delete, Menu.NONE, getString(R.string.collection_delete_title))
            } else {
                menu?.add(Menu.NONE, R.id.action_leave, Menu.NONE, getString(R.string.collection_leave_title))
            }
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
            // Returns true for every id it knows, even when the branch does nothing because the
            // board has not loaded yet; unknown ids return false.
            setOnMenuItemClickListener { item: MenuItem ->
                when (item.itemId) {
                    android.R.id.home -> {
                        mapFragment?.closeListingPreview()
                        navController.navigateUp()
                        return@setOnMenuItemClickListener true
                    }
                    // Falls back to the current toolbar title when the board has no name, and to
                    // an empty owner id when it has no owner.
                    R.id.action_collection_settings -> {
                        val board = viewModel.board.value ?: return@setOnMenuItemClickListener true
                        mapFragment?.closeListingPreview()
                        navController.navigateSafely(
                            CollectionFragmentDirections.actionToEditCollectionFragment(
                                viewModel.boardId(), board.name ?: toolbarTitle, board.owner?.userID ?: "", viewModel.isOwner(),
                            ),
                        )
                        return@setOnMenuItemClickListener true
                    }
                    R.id.action_collection_discussion -> {
                        val board = viewModel.board.value ?: return@setOnMenuItemClickListener true

                        navController.navigateSafely(
                            CollectionFragmentDirections.actionToCommentsActivityNav(
                                CommentsActivityNavData(
                                    viewModel.boardId(),
                                    commentsListingTitle = board.name,
                                ),
                            ),
                        )
                        return@setOnMenuItemClickListener true
                    }
                    R.id.action_invite_collaborator -> {
                        // The whole board object goes to the invitation screen; its result comes
                        // back as request code 8 in onResult.
                        val board = viewModel.board.value ?: return@setOnMenuItemClickListener true
                        mapFragment?.closeListingPreview()

                        val collectionCoworkerActivityData = Bundle()
                        collectionCoworkerActivityData.putSerializable(
                            "board",
                            board,
                        )

                        mainActivityListener?.launchForResult(
                            CollectionInvitationActivity::class.java,
                            collectionCoworkerActivityData,
                            8,
                        )

                        return@setOnMenuItemClickListener true
                    }
                    R.id.action_delete -> {
                        showDeleteCollectionDialog()
                        return@setOnMenuItemClickListener true
                    }
                    R.id.action_leave -> {
                        showLeaveCollectionDialog()
                        return@setOnMenuItemClickListener true
                    }
                    else -> return@setOnMenuItemClickListener false
                }
            }
        }
    }

    /**
     * On confirm, the delete request is sent and the spinner is shown; the boardRemoved
     * subscription closes it again.
     */
    private fun showDeleteCollectionDialog() {
        val description = getString(R.string.collection_delete_message)

        val positiveAction = {
            viewModel.deleteBoard(viewModel.boardId())
            spinner.setTitle(getString(R.string.collection_deleting))
            spinner.show()
        }

        LifecycleScopes.showConfirmationDialog(
            this,
            description,
            R.string.collection_delete_title,
            R.string.collection_delete,
            R.string.cancel,
            positiveAction,
        )
    }

    /**
     * Works the same way as the delete dialog, but calls leaveBoard.
     */
    private fun showLeaveCollectionDialog() {
        val description = getString(R.string.collection_leave_message)

        val positiveAction = {
            viewModel.leaveBoard(viewModel.boardId())
            spinner.setTitle(getString(R.string.collection_leaving))
            spinner.show()
        }

        LifecycleScopes.showConfirmationDialog(
            this,
            description,
            R.string.collection_leave_title,
            R.string.collection_leave,
            R.string.cancel,
            positiveAction,
        )
    }

    /**
     * The visibility of mapContainer is the single record of map mode. ToolbarControls sets it, and
     * saveMapState reads it.
     */
    private val isMapVisible get() = bindingView.mapContainer.visibility == View.VISIBLE

    /**
     * Both source and reviewBoardListingId may be null here. Unlike most routes in this class,
     * this one uses navigate rather than navigateSafely.
     */
    private fun navigateToBoard() {
        navController.navigate(CollectionFragmentDirections.actionToCollectionListingReviewFragment(viewModel.boardId(), source, reviewBoardListingId))
    }

    /**
     * Called from the listingCards handler, so it runs only after the board's cards have arrived.
     * Ids fall back from nav args to plain arguments to "".
     */
    private fun navigateToListingsOrComments() {
        if (navigationHandled) return

        val boardId: String =
            navArgsDelegate.data?.boardId ?: arguments?.getString("board_id") ?: ""
        val listingId = navArgsDelegate.data?.listingId ?: arguments?.getString("listing_id") ?: ""
        val boardDiscussion = navArgsDelegate.data?.boardDiscussion
            ?: (arguments?.getBoolean("board_discussion", false) ?: false)

        // Does not return after this, so a comment target or listing id given in the same
        // arguments also triggers a second navigation below.
        if (boardDiscussion) {
            navController.navigate(
                CollectionFragmentDirections.actionToCommentsActivityNav(CommentsActivityNavData(boardId = boardId)),
            )
        }

        val boardComment =
            navArgsDelegate.data?.boardComment ?: (arguments?.getBoolean("board_comment", false) ?: false)

        if (boardComment) {
            // The comment target is matched only among the listings already loaded. If none
            // matches, processedListing is passed as null.
            val boardListing = viewModel.boardListings()?.find {
                it.listingID.equals(listingId)
            }

            navController.navigate(
                CollectionFragmentDirections.actionToCommentsActivityNav(
                    CommentsActivityNavData(
                        boardId = boardId,
                        listingId = listingId,
                        processedListing = boardListing?.listingData,
                        commentsListingTitle = "",
                    ),
                ),
            )
        } else if (listingId.isNotEmpty()) {
            val listingDetailActivityNavData = ListingDetailActivityNavData(
                listingId = listingId,
                feature = navArgsDelegate.data?.source ?: "collections",
                boardId = boardId,
            )

            navController.navigateSafely(CollectionFragmentDirections.actionToListingDetailV2(listingDetailActivityNavData))
        }
        // Set even when nothing was navigated, so later card updates never trigger a deep link
        // again.
        navigationHandled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Like the other keys, nav args are read before plain arguments.
        reviewBoard = navArgsDelegate.data?.reviewBoard ?: this.arguments?.getBoolean("review_board") ?: false
        reviewBoardListingId = navArgsDelegate.data?.reviewBoardListing ?: arguments?.getString("review_board_listing")
        source = navArgsDelegate.data?.source ?: arguments?.getString("source")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentCollectionBinding
            .inflate(inflater, container, false)
            .also {
                bindingView = it
            }
            .root

    /**
     * Ensures the spinner is not left showing once the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        spinner.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops view-model callbacks from touching views that no longer exist; the
        // next setupViewBindings subscribes again.
        subscriptions.forEach { it.dispose() }
        subscriptions.clear()

        // Runs after super.onDestroyView; it only uses the arguments Bundle and the binding
        // reference, which are still available.
        saveMapState()
    }

    override fun onResume() {
        super.onResume()
        // setActive(true) runs on each resume, before the saved map mode is applied.
        viewModel.setActive(true)

        // Runs after onViewCreated's switchToListMode, so a saved map mode takes priority over the
        // default list mode.
        restoreMapState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be created before switchToListMode and restoreMapState, which both go through
        // toolbarControls.
        toolbarControls = ToolbarControls(bindingView.subToolbar)

        // The toolbar is set up before the bindings, and both come before the saved-state check
        // below.
        setUpToolbar()
        setupViewBindings()
        // Back from the edit screen after a save (a rename, say): the collection is loaded again
        navController.currentBackStackEntry?.savedStateHandle?.remove<Boolean>("collection_changed")?.let { viewModel.refresh() }

        // List mode is the default for each new view; restoreMapState in onResume may switch to
        // map mode afterwards.
        switchToListMode()
        updateFilterSelection()
    }

    /**
     * Inner class, so its listeners can reach the fragment's view model, binding and
     * mode-switching methods. All button listeners are attached in init.
     */
    inner class ToolbarControls(private val toolbar: SubToolbarView) {
        init {

            toolbar.filtersButton.setOnClickListener {
                // The dialog returns the label that was chosen, and the when matches it against
                // each option's label. A label that matches none of them changes nothing, but the
                // sub-toolbar selection is still refreshed.
                toolbar.context.singleChoiceDialog(
                    title = getString(R.string.filter_results),
                    options = ListingFilterOptions
                        .allOptions()
                        .map {
                            it.label()
                        },
                    selectedOption = (viewModel.filterOption.value as ListingFilterOptions).label(),
                ) {
                    when (it) {
                        ListingFilterOptions.INTERESTED.label() -> viewModel.setFilterOption(ListingFilterOptions.INTERESTED)
                        ListingFilterOptions.NOT_INTERESTED.label() -> viewModel.setFilterOption(ListingFilterOptions.NOT_INTERESTED)
                        ListingFilterOptions.ALL.label() -> viewModel.setFilterOption(ListingFilterOptions.ALL)
                    }
                    updateFilterSelection()
                }.show()
            }

            // Only the board sort orders are offered. As with the filter dialog, the chosen label
            // is mapped back to a SORT_ORDER by comparing labels.
            toolbar.sortButton.setOnClickListener {
                toolbar.context
                    .singleChoiceDialog(
                        title = getString(R.string.sort_by),
                        options = SORT_ORDER.boardSortOrders().map {
                            it.label(toolbar.context)
                        },
                        selectedOption = viewModel.sortOrder.label(toolbar.context),
                    ) {
                        when (it) {
                            SORT_ORDER.BOARD_MOST_RECENT.label(toolbar.context) -> viewModel.setSortOrder(SORT_ORDER.BOARD_MOST_RECENT)
                            SORT_ORDER.PRICE_UP.label(toolbar.context) -> viewModel.setSortOrder(SORT_ORDER.PRICE_UP)
                            SORT_ORDER.PRICE_DOWN.label(toolbar.context) -> viewModel.setSortOrder(SORT_ORDER.PRICE_DOWN)
                        }
                    }.show()
            }

            toolbar.listButton.setOnClickListener {
                switchToListMode()
            }

            // The transaction is committed asynchronously, so the map may appear a moment after
            // the controls change.
            toolbar.mapButton.setOnClickListener {
                // The map fragment is created the first time map mode is opened
                addMapFragment()
                switchToMapMode()
            }
        }

        /**
         * Shows the list and hides the map container, which makes isMapVisible false. The list
         * button is hidden because list mode is already on.
         */
        fun showListControls() {
            toolbar.sortButton.visibility = View.VISIBLE
            toolbar.mapButton.visibility = View.VISIBLE
            toolbar.listButton.visibility = View.GONE

            bindingView.mapContainer.visibility = View.GONE
            bindingView.swipeRefresh.visibility = View.VISIBLE
        }

        /**
         * The reverse of showListControls. A visible map container is what saveMapState stores as
         * map mode.
         */
        fun showMapControls() {
            toolbar.sortButton.visibility = View.GONE
            toolbar.mapButton.visibility = View.GONE
            toolbar.listButton.visibility = View.VISIBLE

            bindingView.mapContainer.visibility = View.VISIBLE
            bindingView.swipeRefresh.visibility = View.GONE
        }
    }
}
