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

import apiv3.gen.boards.api.Board
import apiv3.gen.boards.models.BoardListingReviewStage
import apiv3.gen.search.search.SORT_ORDER

import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.activities.collections.CollectionInvitationActivity
import com.cydevex.compass.activities.listings.ListingDetailActivity
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity
import com.cydevex.compass.agentbranding.view.AgentConnectionSuccessBottomSheetFragment
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.fragments.map.MapButton
import com.cydevex.compass.fragments.map.MapFragment
import com.cydevex.compass.viewmodels.collections.CollectionViewModel
import com.cydevex.compass.viewmodels.collections.ListingFilterOptions
import com.cydevex.corelibrary.extensions.observeChanges
import com.cydevex.designsystem.library.extensions.progressDialog
import com.cydevex.router.models.nav.CollectionFragmentNavData
import com.cydevex.router.models.nav.CommentsActivityNavData
import com.cydevex.router.models.nav.ListingDetailActivityNavData
import com.cydevex.router.models.nav.MapFragmentNavData
import com.cydevex.uilibrary.extensions.singleChoiceDialog
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import com.cydevex.uilibrary.views.SubToolbarView
import com.google.android.gms.maps.model.CameraPosition
import com.instabug.library.b
import com.instabug.library.c
import com.instabug.library.cs2
import com.instabug.library.e
import com.instabug.library.f
import com.instabug.library.g75
import com.instabug.library.gf3
import com.instabug.library.jm
import com.instabug.library.m64
import kotlinx.coroutines.Dispatchers
import com.instabug.library.mu7
import com.instabug.library.n45
import com.instabug.library.o21
import com.instabug.library.oi3
import com.instabug.library.u06
import unnamed.NavigationHost
import com.instabug.library.vc4
import com.instabug.library.w21
import com.instabug.library.y45
import com.instabug.library.yk
import unnamed.AppComponent
import unnamed.ViewModelFactory
import unnamed.collectionViewModel

/**
 * Shows one board's listings as a paged list or on a map, and routes deep links, activity results
 * and toolbar actions for that board. Map mode and camera position are kept in this fragment's own
 * arguments so that they survive the view being destroyed and recreated.
 */
class CollectionFragment :
    BaseFragment(),
    MapFragment.MapListener,
    NavigationHost {

    companion object {
        const val MAP_FRAGMENT_TAG = "fragment_collection_container_map_fragment"
        const val MAP_STATE_ARGUMENT = "is_map_show"
        const val MAP_POSITION_ARGUMENT = "camera_position_of_map"
    }

    private lateinit var bindingView: gf3

    private val navArgsDelegate by navArgs<o21>()

    /**
     * Created with an empty title. The delete and leave actions set the real title before showing
     * it.
     */
    private val spinner: yk by lazy {
        requireContext().progressDialog("")
    }

    /**
     * Requires the parent fragment to be a NavHostFragment, or the cast throws.
     */
    private val navController: NavController by lazy {
        (parentFragment as NavHostFragment).navController
    }

    private val adapter: n45 by lazy {
        n45(
            true,
            false,
            isPlain = true,
            listCallback = object : y45 {
                // Toggles the card between interested and archived. Any stage other than
                // interested becomes interested. A missing listing id is sent as an empty string.
                override fun a(vm: ListingCardViewModel, i: Int) {
                    val interestedStage = BoardListingReviewStage.COLLECTION_INTERESTED
                    val interestedOrArchivedStage =
                        if (vm.reviewStage().b() == interestedStage) BoardListingReviewStage.COLLECTION_ARCHIVED else interestedStage
                    viewModel.updateReviewStage(vm.listing().listingId() ?: "", interestedOrArchivedStage)
                }

                // The collection ids are looked up by adapter position. An out-of-range position
                // yields null rather than throwing.
                override fun b(vm: ListingCardViewModel, i: Int) {
                    u06.a(
                        navController,
                        w21.d(
                            CommentsActivityNavData(
                                viewModel.boardId(),
                                processedListing = vm.listing(),
                                listingAddress = vm.address(),
                                listingCollectionId = viewModel.boardListings()?.getOrNull(
                                    i
                                )?.collectionIds()
                            )
                        )
                    )
                }

                override fun c(vm: ListingCardViewModel, i: Int) {
                }

                // The feature value differs in case between the two branches, and product_path and
                // collection_id are sent only when cs2.C() is true. Request code 7 matches the
                // branch in onResult.
                override fun d(vm: ListingCardViewModel, i: Int) {
                    Bundle().apply {
                        putSerializable("listing_id", vm.listing().listingId())
                        if (cs2.C()) {
                            putString("product_path", "collection_list_card")
                            putString("collection_id", viewModel.boardId())
                            putString("feature", "collections")
                        } else {
                            putString("feature", "Collections")
                        }
                        hostActivity()?.let {
                            it.e(
                                target = if (cs2.C()) {
                                    ListingDetailV2Activity::class.java
                                } else {
                                    ListingDetailActivity::class.java
                                },
                                args = this,
                                requestCode = 7,
                            )
                        }
                    }
                }
            },
        )

    }

    private val viewModel: CollectionViewModel by lazy {
        // Each value prefers nav args, then plain arguments, then an empty string. invitationId
        // comes from nav args only.
        val boardId: String = navArgsDelegate.a()?.boardId ?: arguments?.getString("board_id") ?: ""
        val initialBoardName: String = navArgsDelegate.a()?.boardTitle ?: arguments?.getString("board_title") ?: ""
        val initialBoardOwnerId: String = navArgsDelegate.a()?.boardOwnerId ?: arguments?.getString("board_owner_id") ?: ""
        val invitationId: String = navArgsDelegate.a()?.invitationId ?: ""

        // Lazy, so arguments are read on first use, which must come after the fragment is
        // attached.
        ViewModelProvider(
            this,
            ViewModelFactory {
                AppComponent.from(requireContext()).collectionViewModel(boardId, initialBoardName, initialBoardOwnerId, invitationId)
            },
        ).get(CollectionViewModel::class.java)
    }

    /**
     * Requires the title value to be a non-null String when read, or the cast throws.
     */
    private val toolbarTitle: String
        get() = viewModel.boardTitle().b() as String

    private val mapFragment: MapFragment?
        get() = childFragmentManager.k0(MAP_FRAGMENT_TAG) as? MapFragment

    /**
     * Cleared after the first zoom, so later list updates keep the user's map position.
     */
    private var zoomToFit: Boolean = true
    private lateinit var toolbarControls: ToolbarControls
    private var source: String? = null
    private var reviewBoard: Boolean = false
    private var navigationHandled: Boolean = false
    private var reviewBoardListingId: String? = null
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var recyclerViewScrollListener: vc4

    override fun onMapMoved(event: mu7?) {
        viewModel.updateMapRegion(mapFragment?.visibleRegion())
    }

    private fun updateFilterSelection() {
        with(bindingView.T) {
            // Only INTERESTED selects index 0. NOT_INTERESTED and ALL both select index 1.
            if (viewModel.filterOption().b() == ListingFilterOptions.INTERESTED) {
                setSelectedFilter(0)
            } else {
                setSelectedFilter(1)
            }
        }
    }

    private fun clearMapArguments() {
        arguments?.apply {
            remove(MAP_STATE_ARGUMENT)
            remove(MAP_POSITION_ARGUMENT)
        }
    }

    private fun restoreMapPosition() {
        val cameraPosition = arguments?.getParcelable<CameraPosition>(MAP_POSITION_ARGUMENT)
        cameraPosition?.let {
            mapFragment?.moveCamera(it)
        }
    }

    private fun restoreMapState() {
        // getBoolean yields false for a missing key, so the early return covers only null
        // arguments. Arguments are cleared only after a restore. Without that, every later
        // onResume would force map mode and reset the camera again.
        val isMapShow = arguments?.getBoolean(MAP_STATE_ARGUMENT) ?: return
        if (isMapShow) {
            switchToMapMode()
            // Without a map fragment the camera move is skipped, so the saved position can be
            // lost.
            restoreMapPosition()
            clearMapArguments()
        }
    }

    private fun switchToMapMode() {
        toolbarControls.showMapControls()
        jm.a()?.let {
            m64.a(it, MapFragment::class.java.simpleName)
        }
    }

    private fun switchToListMode() {
        toolbarControls.showListControls()
    }

    /**
     * These checks are independent, not exclusive. A cancelled result clears the map selection
     * whatever its request code.
     */
    private fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_CANCELED) {
            mapFragment?.clearSelection()
            activityResults().clear()
        }

        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            mapFragment?.closeListingPreview()
            mapFragment?.clearMap()
            activity?.onBackPressed()
            activityResults().clear()
        }

        // Request code 8 is the invitation screen opened from the invite menu item.
        if (requestCode == 8 && resultCode == Activity.RESULT_OK) {
            // Invitation sent
            hostActivity()?.let {
                it.c(
                    message = getString(R.string.invite_sent),
                    actionText = "",
                    actionCallback = {},
                    coordinatorLayout = oi3.i(this),
                )
            }
            activityResults().clear()
        }

        // Request code 7 is the listing detail started from a card. Returning a board_id moves to
        // that board, and the title and owner may be null.
        if (requestCode == 7 && resultCode == Activity.RESULT_OK && data != null) {
            val newBoardId = data.getStringExtra("board_id")
            if (newBoardId != null) {
                activityResults().clear()
                navController.t(
                    w21.a(
                        CollectionFragmentNavData(
                            newBoardId,
                            boardTitle = data.getStringExtra("board_title"),
                            boardOwnerId = data.getStringExtra("board_owner_id"),
                        ),
                    ),
                )
            }
        }

        // The data is forwarded to the map fragment before any navigation, so the map sees the
        // result even when a board_id is also present.
        if (requestCode == 18 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                mapFragment?.onActivityResult(requestCode, resultCode, data)
            }
            data?.getStringExtra("board_id")?.let {
                activityResults().clear()
                navController.t(
                    w21.a(
                        CollectionFragmentNavData(
                            it,
                            boardTitle = data.getStringExtra("board_title"),
                            boardOwnerId = data.getStringExtra("board_owner_id"),
                        ),
                    ),
                )
            }
        }

        if (requestCode == 18) {
            activityResults().clear()
        }
    }

    /**
     * Runs from onDestroyView. When no map fragment exists, a null position is stored and
     * restoreMapPosition later skips it.
     */
    private fun saveMapState() {
        arguments?.apply {
            putBoolean(MAP_STATE_ARGUMENT, isMapVisible)
        }
        arguments?.apply {
            putParcelable(MAP_POSITION_ARGUMENT, mapFragment?.cameraPosition())
        }
    }

    private fun addMapFragment() {
        // The tag check keeps repeated map-button taps from adding a second map fragment.
        if (childFragmentManager.k0(MAP_FRAGMENT_TAG) == null) {
            val transaction = childFragmentManager.n()
            transaction.A(true)
            val mapFragmentData = Bundle().apply {
                putParcelable(
                    "data",
                    MapFragmentNavData(
                        currentMapButtons = arrayListOf(
                            MapButton.SATELLITE.name,
                            MapButton.NEARBY.name,
                        ),
                        region = viewModel.user().d()?.region()?.mapConstants(),
                    ),
                )
            }
            transaction.v(R.id.fragment_collection_map_container, MapFragment::class.java, mapFragmentData, MAP_FRAGMENT_TAG)
            transaction.k()
        }
    }

    private fun setupViewBindings() {
        activityResults().result().observeChanges(oi3.h(this)) {
            // Null events are ignored.
            it ?: return@observeChanges

            val requestCode = it.requestCode
            val resultCode = it.resultCode
            val data = it.data
            onResult(requestCode, resultCode, data)
        }

        bindingView.S.run {
            linearLayoutManager = LinearLayoutManager(context)
            recyclerViewScrollListener = object : vc4(linearLayoutManager) {
                override fun d(page: Int, view: RecyclerView) {
                    // Further pages are requested only while hasMorePages is true.
                    if (viewModel.hasMorePages().b() as Boolean) viewModel.loadNextPage()
                }
            }

            layoutManager = linearLayoutManager
            addOnScrollListener(recyclerViewScrollListener)

            val divider = g75(context, R.drawable.collection_listing_divider)
            addItemDecoration(divider)
            adapter = this@CollectionFragment.adapter
        }

        bindingView.U.setOnRefreshListener {
            viewModel.refresh()
        }

        viewModel.isLoading().a().b(
            Dispatchers.Main,
            {
                bindingView.R.visibility = if (it) View.VISIBLE else View.GONE
            },
        )

        viewModel.emptyState().b(
            Dispatchers.Main,
            {
                bindingView.Q.visibility = if (it) View.VISIBLE else View.GONE
            },
        )

        viewModel.listingCards().a().b(
            Dispatchers.Main,
            {
                mapFragment?.closeListingPreview()
                mapFragment?.clearMap()
                bindingView.U.isRefreshing = false
                adapter.r(it)
                viewModel.updateMapRegion(mapFragment?.visibleRegion())
                recyclerViewScrollListener.e()

                // Deep-link navigation to a listing or comments waits until the board has loaded
                if (it != null) {
                    navigateToListingsOrComments()
                }
            },
        )

        viewModel.boardRemoved().b(
            Dispatchers.Main,
            {
                // The spinner shown by delete or leave is dismissed here, once the board is gone,
                // before navigating back.
                if (spinner.isShowing) spinner.dismiss()

                mapFragment?.closeListingPreview()
                mapFragment?.clearMap()
                activity?.onBackPressed()
            },
        )

        viewModel.listingsToReview().a().b(
            Dispatchers.Main,
            {
                // Skipped while loading. For 3 listings to review the banner shows a count of 3,
                // and for 0 it is hidden.
                if (!(viewModel.isLoading().b() as Boolean)) {
                    bindingView.P.setMessageText(getString(R.string.review_save_message, it.size))
                    bindingView.P.visibility = if (it.size > 0) View.VISIBLE else View.GONE
                }
            },
        )

        viewModel.mapListings().a().b(
            Dispatchers.Main,
            {
                mapFragment?.showListings(it)

                // A single listing never triggers the zoom, and the flag stays set until more than
                // one arrives. For example, results of 1 and then 4 listings zoom only on the 4.
                if (it != null && it.size > 1 && zoomToFit) {
                    mapFragment?.zoomToListings()
                    zoomToFit = false
                }
            },
        )

        viewModel.board().a().b(
            Dispatchers.Main,
            { board ->
                board ?: return@b

                bindingView.V.setTitle(board.name)
                // When opened for review, every non-null board emission navigates on to the board
                // view.
                if (reviewBoard) navigateToBoard()
            },
        )

        viewModel.errorDialog().a().b(
            Dispatchers.Main,
            { titleAndDescription ->
                titleAndDescription ?: return@b

                // first is the title resource, second is a format string resource and third is its
                // argument. Dismissing navigates back.
                val description = getString(titleAndDescription.second, titleAndDescription.third)

                val negativeAction = {
                    activity?.onBackPressed()
                }

                oi3.l(
                    this,
                    description,
                    titleAndDescription.first,
                    R.string.ok_button,
                    null,
                    negativeAction,
                )
            },
        )

        viewModel.connectedAgent().h(oi3.h(this)) {
            it?.let {
                val fragment = AgentConnectionSuccessBottomSheetFragment()
                val bundle = Bundle()

                bundle.putSerializable("branding_agent", it)

                fragment.arguments = bundle
                fragment.show(childFragmentManager, "AgentConnectionSuccessBottomSheetFragment")
            }
        }

        bindingView.P.setClickListener {
            mapFragment?.closeListingPreview()
            mapFragment?.clearMap()
            u06.a(
                navController,
                w21.c(viewModel.board().b() as Board?, "Collection"),
            )
        }

        viewModel.pendingActionEvent().h(oi3.h(this)) {
            // Requires the host activity to be a MainActivity, or the cast throws.
            if (viewModel.hasPendingAction().b()) {
                viewModel.performPendingAction(activity as MainActivity)
            }
        }
    }

    fun setUpToolbar() {
        bindingView.V.apply {
            setTitle(toolbarTitle)

            // Owners get delete and everyone else gets leave, never both.
            if (viewModel.isOwner()) {
                menu?.add(Menu.NONE, R.id.action_delete, Menu.NONE, getString(R.string.collection_delete_title))
            } else {
                menu?.add(Menu.NONE, R.id.action_leave, Menu.NONE, getString(R.string.collection_leave_title))
            }
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
            setOnMenuItemClickListener { item: MenuItem ->
                when (item.itemId) {
                    android.R.id.home -> {
                        mapFragment?.closeListingPreview()
                        navController.w()
                        return@setOnMenuItemClickListener true
                    }
                    R.id.action_collection_settings -> {
                        // Until the board has loaded, these items do nothing but still consume the
                        // click.
                        val board = viewModel.board().b() as Board? ?: return@setOnMenuItemClickListener true
                        mapFragment?.closeListingPreview()
                        u06.a(navController, w21.e(board))
                        return@setOnMenuItemClickListener true
                    }
                    R.id.action_collection_discussion -> {
                        val board = viewModel.board().b() as Board? ?: return@setOnMenuItemClickListener true

                        u06.a(
                            navController,
                            w21.d(
                                CommentsActivityNavData(
                                    viewModel.boardId(),
                                    listingCollectionId = board.collectionIds(),
                                ),
                            ),
                        )
                        return@setOnMenuItemClickListener true
                    }
                    R.id.action_invite_collaborator -> {
                        val board = viewModel.board().b() as Board? ?: return@setOnMenuItemClickListener true
                        mapFragment?.closeListingPreview()

                        val collectionCoworkerActivityData = Bundle()
                        collectionCoworkerActivityData.putSerializable(
                            "board",
                            board,
                        )

                        hostActivity()?.let {
                            it.e(
                                CollectionInvitationActivity::class.java,
                                collectionCoworkerActivityData,
                                8,
                            )
                        }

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

    private fun showDeleteCollectionDialog() {
        val description = getString(R.string.collection_delete_message)

        // Only the request starts here. Completion arrives through boardRemoved.
        val positiveAction = {
            viewModel.deleteBoard(viewModel.boardId())
            spinner.setTitle(getString(R.string.collection_deleting))
            spinner.show()
        }

        oi3.l(
            this,
            description,
            R.string.collection_delete_title,
            R.string.collection_delete,
            R.string.cancel,
            positiveAction,
        )
    }

    private fun showLeaveCollectionDialog() {
        val description = getString(R.string.collection_leave_message)

        val positiveAction = {
            viewModel.leaveBoard(viewModel.boardId())
            spinner.setTitle(getString(R.string.collection_leaving))
            spinner.show()
        }

        oi3.l(
            this,
            description,
            R.string.collection_leave_title,
            R.string.collection_leave,
            R.string.cancel,
            positiveAction,
        )
    }

    /**
     * The visibility of W is the single record of map mode. ToolbarControls sets it, and
     * saveMapState reads it.
     */
    private val isMapVisible get() = bindingView.W.visibility == View.VISIBLE

    private fun navigateToBoard() {
        navController.t(w21.b(viewModel.board().b() as Board?, source, reviewBoardListingId))
    }

    /**
     * Runs at most once per fragment instance, because listingCards emits again on every refresh
     * and page load. The flag is set even when nothing navigates. boardDiscussion and boardComment
     * are checked independently, so both can navigate. A listing detail opens only when
     * boardComment is false and a listing id was given.
     */
    private fun navigateToListingsOrComments() {
        if (navigationHandled) return

        val boardId: String =
            navArgsDelegate.a()?.boardId ?: arguments?.getString("board_id") ?: ""
        val listingId = navArgsDelegate.a()?.listingId ?: arguments?.getString("listing_id") ?: ""
        val boardDiscussion = navArgsDelegate.a()?.boardDiscussion
            ?: (arguments?.getBoolean("board_discussion", false) ?: false)

        if (boardDiscussion) {
            navController.t(
                w21.d(CommentsActivityNavData(boardId = boardId)),
            )
        }

        val boardComment =
            navArgsDelegate.a()?.boardComment ?: (arguments?.getBoolean("board_comment", false) ?: false)

        if (boardComment) {
            // The comment target is matched only among the listings already loaded. If none
            // matches, processedListing and listingCollectionId are passed as null.
            val board = viewModel.boardListings()?.find {
                it.listingId().equals(listingId)
            }

            navController.t(
                w21.d(
                    CommentsActivityNavData(
                        boardId = boardId,
                        listingId = listingId,
                        processedListing = board?.processedListing(),
                        listingAddress = "",
                        listingCollectionId = board?.collectionIds(),
                    ),
                ),
            )
        } else if (listingId.isNotEmpty()) {
            val listingDetailActivityNavData = if (cs2.C()) {
                ListingDetailActivityNavData(
                    listingId = listingId,
                    target = navArgsDelegate.a()?.source ?: "collections",
                    boardId = boardId,
                )
            } else {
                ListingDetailActivityNavData(
                    listingId = listingId,
                    target = "Collections",
                )
            }

            if (cs2.C()) {
                u06.a(navController, w21.g(listingDetailActivityNavData))
            } else {
                u06.a(navController, w21.f(listingDetailActivityNavData))
            }
        }
        navigationHandled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Unlike the other keys, plain arguments are read before nav args. getBoolean returns
        // false for a missing key, so the nav-arg value is used only when arguments itself is
        // null.
        reviewBoard = this.arguments?.getBoolean("review_board") ?: navArgsDelegate.a()?.reviewBoard ?: false
        reviewBoardListingId = navArgsDelegate.a()?.reviewBoardListing ?: arguments?.getString("review_board_listing")
        source = navArgsDelegate.a()?.source ?: arguments?.getString("source")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        gf3
            .W(inflater, container, false)
            .also {
                bindingView = it
            }
            .t()

    override fun onDestroy() {
        super.onDestroy()
        // Keeps the progress dialog from outliving the fragment.
        spinner.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        saveMapState()
    }

    override fun onResume() {
        super.onResume()
        viewModel.setActive(true)

        restoreMapState()
    }

    /**
     * ToolbarControls must exist before the mode switch. List mode is the default, and onResume
     * may then restore map mode.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbarControls = ToolbarControls(bindingView.T)

        setUpToolbar()
        setupViewBindings()

        switchToListMode()
        updateFilterSelection()
    }

    inner class ToolbarControls(private val toolbar: SubToolbarView) {
        init {

            toolbar.filtersButton.setOnClickListener {
                toolbar.context.singleChoiceDialog(
                    title = getString(R.string.filter_results),
                    options = ListingFilterOptions
                        .allOptions()
                        .map {
                            it.label()
                        },
                    selectedOption = (viewModel.filterOption().b() as ListingFilterOptions).label(),
                ) {
                    // The chosen label is mapped back to its option by string equality. A label
                    // matching none leaves the filter unchanged.
                    when (it) {
                        ListingFilterOptions.INTERESTED.label() -> viewModel.setFilterOption(ListingFilterOptions.INTERESTED)
                        ListingFilterOptions.NOT_INTERESTED.label() -> viewModel.setFilterOption(ListingFilterOptions.NOT_INTERESTED)
                        ListingFilterOptions.ALL.label() -> viewModel.setFilterOption(ListingFilterOptions.ALL)
                    }
                    updateFilterSelection()
                }.show()
            }

            toolbar.sortButton.setOnClickListener {
                toolbar.context
                    .singleChoiceDialog(
                        title = getString(R.string.sort_by),
                        options = SORT_ORDER.c().map {
                            it.f(toolbar.context)
                        },
                        selectedOption = viewModel.sortOrder().f(toolbar.context),
                    ) {
                        when (it) {
                            // Matching uses the localized labels, so options and comparison must
                            // use the same context.
                            SORT_ORDER.BOARD_MOST_RECENT.f(toolbar.context) -> viewModel.setSortOrder(SORT_ORDER.BOARD_MOST_RECENT)
                            SORT_ORDER.PRICE_UP.f(toolbar.context) -> viewModel.setSortOrder(SORT_ORDER.PRICE_UP)
                            SORT_ORDER.PRICE_DOWN.f(toolbar.context) -> viewModel.setSortOrder(SORT_ORDER.PRICE_DOWN)
                        }
                    }.show()
            }

            toolbar.listButton.setOnClickListener {
                switchToListMode()
            }

            toolbar.mapButton.setOnClickListener {
                // The map fragment is created the first time map mode is opened
                addMapFragment()
                switchToMapMode()
            }
        }

        /**
         * The sort button is shown only in list mode.
         */
        fun showListControls() {
            toolbar.sortButton.visibility = View.VISIBLE
            toolbar.mapButton.visibility = View.VISIBLE
            toolbar.listButton.visibility = View.GONE

            bindingView.W.visibility = View.GONE
            bindingView.U.visibility = View.VISIBLE
        }

        fun showMapControls() {
            toolbar.sortButton.visibility = View.GONE
            toolbar.mapButton.visibility = View.GONE
            toolbar.listButton.visibility = View.VISIBLE

            bindingView.W.visibility = View.VISIBLE
            bindingView.U.visibility = View.GONE
        }
    }
}
