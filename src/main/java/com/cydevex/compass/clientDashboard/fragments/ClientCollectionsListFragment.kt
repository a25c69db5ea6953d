/*
 * Shows the collections for the deal whose dealId arrives in the navigation arguments, or the
 * user's own collections when dealId is empty. The view model's collectionsLiveData carries a
 * Resource, and its status drives the loading, error, empty and list states of one view. Result
 * flags that later screens write into this entry's SavedStateHandle are handled and passed on to
 * the previous back stack entry. Both a row tap and the create-collection result lead to
 * navigateToCollection. Paging runs through CollectionsScrollListener, which asks the view model
 * for the next page while hasMore is true.
 */
package com.cydevex.compass.clientDashboard.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.clientDashboard.activities.ClientCreateCollectionActivity
import com.cydevex.compass.clientDashboard.viewModels.ClientCollectionsListViewModel
import com.cydevex.compass.listingsAndBuildings.contracts.StartForResult
import com.cydevex.corelibrary.models.Resource
import com.cydevex.designsystem.library.components.banner.Banner
import com.cydevex.router.Tab
import com.cydevex.router.models.nav.CollectionFragmentNavData
import com.cydevex.designsystem.library.extensions.dpToPx
import unnamed.AppComponent
import unnamed.CollectionListAdapter
import unnamed.ClientCollectionsListArgs
import unnamed.FragmentClientCollectionsListBinding
import unnamed.ClientCollectionsListTracker
import unnamed.EndlessScrollListener
import unnamed.ViewModelFactory
import unnamed.clientCollectionsListViewModel
import unnamed.navigateSafely

class ClientCollectionsListFragment : Fragment() {
    /**
     * Assigned in onCreateView; touching it before that throws, as with any unset lateinit
     * property.
     */
    lateinit var binding: FragmentClientCollectionsListBinding
    /**
     * Supplies dealId, agentId and productPath, which are used for the view model, navigation and
     * tracking.
     */
    val navArgs: ClientCollectionsListArgs by navArgs()
    /**
     * Scoped to the fragment rather than to its view, so loaded data and selectedIndex outlive a
     * recreated view.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory {
                // The factory runs only when no view model exists yet for this fragment, so
                // dealId is read from the arguments once.
                AppComponent.from(requireContext()).clientCollectionsListViewModel(navArgs.dealId)
            },
        )[ClientCollectionsListViewModel::class.java]
    }

    //region : Lazy Properties

    private var scrollListener: EndlessScrollListener? = null
    /**
     * Created once per fragment instance and reattached to each new RecyclerView; onDestroyView
     * detaches it. A tap stores the position in selectedIndex, which the delete result handler
     * later uses. getOrNull makes a position past the end of the current data do nothing.
     */
    private val collectionsAdapter by lazy {
        CollectionListAdapter(
            onClickAction = {
                viewModel.selectedIndex = it
                viewModel.collectionsLiveData.value?.data?.getOrNull(it)?.let { model ->
                    navigateToCollection(
                        CollectionFragmentNavData(
                            dealId = viewModel.dealId,
                            boardId = model.id,
                            boardTitle = model.name,
                            boardOwnerId = model.ownerId,
                            isNewlyCreated = false,
                        ),
                    )
                }
            },
        )
    }

    /**
     * Built on first access. If the fragment has no activity at that moment, the cached value
     * stays null and the add button does nothing for the life of this fragment.
     */
    private val createCollectionContract by lazy {
        activity?.let {
            StartForResult(
                lifecycle = lifecycle,
                registry = it.activityResultRegistry,
                key = "key_collection_listing",
            )
        }
    }

//endregion

    //region : Lifecycle Methods

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Must run before onViewCreated, because every later step reads binding.
        binding = FragmentClientCollectionsListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they stop with this view and are
        // registered again for each new view.
        setUpObservables()
        setUpViews()
        trackScreenView()
    }

    override fun onDestroyView() {
        with(binding) {
            // Detaching the adapter keeps the RecyclerView from holding the fragment-scoped
            // adapter once the view is gone.
            rvCollections.adapter = null
            scrollListener?.resetState()
            unbind()
        }
        super.onDestroyView()
    }

    //endregion

    //region : Observable Methods

    /**
     * Method used for set up Live Data observers.
     * */
    private fun setUpObservables() {
        // Each handler removes its key after acting on it, so a result is handled once and not
        // replayed when the view is recreated.
        findNavController().currentBackStackEntry?.savedStateHandle?.run {
            getLiveData<Boolean?>(
                key = "leave_delete_collection",
            ).observe(
                viewLifecycleOwner,
                Observer { isDeleted ->
                    isDeleted?.let {
                        val previousBackStackEntry = findNavController().previousBackStackEntry
                        // A delete is applied only if a row was tapped before. The key is still
                        // removed for false or for no selection.
                        if (isDeleted && viewModel.selectedIndex != -1) {
                            previousBackStackEntry?.savedStateHandle?.set("update_cd", true)
                            viewModel.removeSelectedItem()
                        }
                        remove<Boolean>("leave_delete_collection")
                    }
                },
            )

            getLiveData<Boolean?>(
                key = "is_board_updated",
            ).observe(
                viewLifecycleOwner,
                Observer { isBoardUpdated ->
                    if (isBoardUpdated == true) {
                        // Reloads from offset 0 and marks the previous entry so that it refreshes
                        // as well.
                        viewModel.loadCollections(false, 0)
                        findNavController()
                            .previousBackStackEntry
                            ?.savedStateHandle?.set("update_cd", true)
                        remove<Boolean>("is_board_updated")
                    }
                },
            )

            // Forwards the flag unchanged, so a chain of screens passes update_cd upward one entry
            // at a time.
            getLiveData<Boolean?>(
                key = "update_cd",
            ).observe(
                viewLifecycleOwner,
                Observer { updateCd ->
                    if (updateCd == true) {
                        val previousBackStackEntry = findNavController().previousBackStackEntry
                        previousBackStackEntry?.savedStateHandle?.set("update_cd", true)
                        remove<Boolean>("update_cd")
                    }
                },
            )

            // Relays comments_updated upward in the same way.
            getLiveData<Boolean?>(
                key = "comments_updated",
            ).observe(
                viewLifecycleOwner,
                Observer { commentsUpdated ->
                    if (commentsUpdated == true) {
                        val previousBackStackEntry = findNavController().previousBackStackEntry
                        previousBackStackEntry?.savedStateHandle?.set("comments_updated", true)
                        remove<Boolean>("comments_updated")
                    }
                },
            )
        }

        viewModel.collectionsLiveData.observe(
            viewLifecycleOwner,
            Observer { collectionListStatus ->
                when (collectionListStatus.status) {
                    Resource.Status.SUCCESS -> {
                        with(binding) {
                            // Both null and empty data lead to the empty state, not to an empty
                            // list.
                            if (collectionListStatus.data.isNullOrEmpty()) {
                                showEmptyState()
                            } else {
                                toolbar.elevation = resources.getDimension(R.dimen.dimen_4dp)
                                rvCollections.visibility = View.VISIBLE
                                cefAddCollection.visibility = View.VISIBLE
                                // The old rows are cleared, then the new list is submitted in
                                // full.
                                collectionsAdapter.clear()
                                collectionsAdapter.submitList(collectionListStatus.data) {
                                    // Runs once the list is committed. With more than 25 items,
                                    // for example 26, the list is scrolled down by the pixel size
                                    // of dimen_36dp.
                                    if (collectionsAdapter.itemCount > 25) {
                                        binding.rvCollections.scrollBy(
                                            0,
                                            resources.getDimensionPixelSize(
                                                R.dimen.dimen_36dp,
                                            ),
                                        )
                                    }
                                }
                                loadingLayout.visibility = View.GONE
                                swipeRefresh.isRefreshing = false
                                espCollections.visibility = View.GONE
                            }
                        }
                    }

                    // The error banner's action button retries through onBannerActionClick.
                    Resource.Status.ERROR -> {
                        with(binding) {
                            rvCollections.visibility = View.GONE
                            loadingLayout.visibility = View.VISIBLE
                            swipeRefresh.isRefreshing = false
                            bannerError.show()
                            espCollections.visibility = View.GONE
                            toolbar.elevation = resources.getDimension(R.dimen.dimen_4dp)
                        }
                    }

                    Resource.Status.LOADING -> {
                        with(binding) {
                            rvCollections.visibility = View.GONE
                            // During pull-to-refresh the SwipeRefreshLayout already shows its
                            // spinner, so the full-screen loading layout stays hidden. In every
                            // other case it is shown.
                            loadingLayout.visibility =
                                if (swipeRefresh.isRefreshing) View.GONE else View.VISIBLE
                            // Resets the paging listener on each load.
                            scrollListener?.resetState()
                            espCollections.visibility = View.GONE
                            toolbar.elevation = resources.getDimension(R.dimen.dimen_4dp)
                        }
                    }

                    else -> {}
                }
            },
        )
    }

    //endregion

    //region : Click Listener Methods

    /**
     * [OnClickListener] of back icon button.
     * */
    private fun onBackClick(view: View) {
        // Pops back to the previous destination in the graph.
        findNavController().navigateUp()
    }

    /**
     * [OnClickListener] of banner action button.
     * */
    private fun onBannerActionClick(
        banner: Banner,
        view: View,
    ) {
        // Hides the banner first so that it disappears while the reload from offset 0 runs.
        banner.setBannerVisibility(View.GONE)
        viewModel.loadCollections(true, 0)
    }

    /**
     * Call back method of refresh listener.
     * */
    private fun onRefresh(swipeRefresh: SwipeRefreshLayout) {
        // Set before loading so the LOADING branch sees isRefreshing as true and keeps
        // loadingLayout hidden.
        swipeRefresh.isRefreshing = true
        with(binding) {
            bannerError.setBannerVisibility(View.GONE)
            viewModel.loadCollections(true, 0)
        }
    }

    /**
     * [OnClickListener] of add button.
     * */
    private fun onAddCollectionClick(view: View) {
        // Does nothing if the contract could not be built. When the callback gets a bundle, the
        // previous entry is told to refresh and the new collection is opened using the returned
        // board_id and board_name.
        createCollectionContract?.launch(
            Intent(context, ClientCreateCollectionActivity::class.java).apply {
                // true only when a non-empty dealId was passed in the navigation arguments.
                putExtra("is_client", !navArgs.dealId.isNullOrEmpty())
            },
        ) { data ->
            data?.let { bundle ->
                findNavController().previousBackStackEntry?.savedStateHandle?.set("update_cd", true)
                // Unlike a row tap, this sets isNewlyCreated to true, and the owner is the signed-in
                // user who created it.
                navigateToCollection(
                    CollectionFragmentNavData(
                        dealId = viewModel.dealId,
                        boardId = bundle.getString("board_id"),
                        isNewlyCreated = true,
                        boardTitle = bundle.getString("board_name"),
                        boardOwnerId = AppComponent.from(requireContext()).coreLibraryFactory.sessionManager.user?.personId,
                    ),

                )
            }
        }
    }

    /**
     * [OnClickListener] of the empty state's primary button.
     * */
    private fun navigateToSearch(view: View) {
        (context as? MainActivity)?.let {
            // Switches to the search tab only when the host is MainActivity; under any other host
            // the button does nothing.
            it.openTab(Tab.SEARCH)
        }
    }

    //endregion

    //region : Helper Methods

    private fun showEmptyState() {
        with(binding) {
            // The toolbar is flat in the empty state and uses 4dp elevation in the other states.
            // Without a context it falls back to 0f.
            toolbar.elevation =
                context?.dpToPx(0)?.toFloat() ?: 0f
            espCollections.visibility = View.VISIBLE
            // The listener is set each time the empty state is shown, which replaces the previous
            // one.
            emptyState.primaryButton.setOnClickListener { navigateToSearch(it) }
            rvCollections.visibility = View.GONE
            loadingLayout.visibility = View.GONE
            swipeRefresh.isRefreshing = false
            // The add button shows in both the empty state and the list state.
            cefAddCollection.visibility = View.VISIBLE
        }
    }

    /**
     * Common method for all view set ups.
     * */
    private fun setUpViews() {
        // These calls only wire listeners and the layout manager; data arrives through the
        // observers registered just before.
        setUpToolbar()
        setUpBanner()
        setUpSwipeRefresh()
        setUpRecyclerView()
        setUpAddButton()
    }

    /**
     *  Set up method for toolbar.
     * */
    private fun setUpToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            onBackClick(it)
        }
    }

    /**
     * Set up method for refresh layout.
     * */
    private fun setUpSwipeRefresh() {
        with(binding) {
            swipeRefresh.setOnRefreshListener {
                onRefresh(swipeRefresh)
            }
        }
    }

    /**
     * Set up method for error banner.
     * */
    private fun setUpBanner() {
        with(binding) {
            bannerError.apply {
                actionButtonListener = View.OnClickListener {
                    onBannerActionClick(this, it)
                }
            }
        }
    }

    /**
     * Set up method for add button.
     * */
    private fun setUpAddButton() {
        binding.cefAddCollection.setOnClickListener {
            onAddCollectionClick(it)
        }
    }

    /**
     * Set up method for recycler view.
     * */
    private fun setUpRecyclerView() {
        binding.rvCollections.apply {
            // A new layout manager and scroll listener are made for each view. The field keeps
            // only the newest listener, which onDestroyView and the LOADING branch reset.
            val manager = LinearLayoutManager(context)
            layoutManager = manager
            adapter = collectionsAdapter
            scrollListener =
                CollectionsScrollListener(
                    layoutManager = manager,
                    fragment = this@ClientCollectionsListFragment,
                ).also(::addOnScrollListener)
        }
    }

    /**
     * Method to set up the navigation arguments to next Fragment.
     * */
    private fun navigateToCollection(collectionNavData: CollectionFragmentNavData) {
        // Only the exact value "deeplink" counts. For example, productPath "deeplink" gives
        // referringProduct "deeplink" and a null referringProductPath. Any other value, including
        // null, gives "collections" and "collections_overview_page", and a null productPath is
        // passed as "".
        val isDeeplink = navArgs.productPath == "deeplink"
        findNavController().navigateSafely(
            ClientCollectionsListFragmentDirections.create(
                data = collectionNavData,
                agentId = navArgs.agentId,
                productPath = navArgs.productPath.orEmpty(),
                referringProduct = if (isDeeplink) "deeplink" else "collections",
                referringProductPath = if (isDeeplink) null else "collections_overview_page",
            ),
        )
    }

    /**
     * Method for tracking current fragment.
     * */
    private fun trackScreenView() {
        // pageName is "consumer_dashboard" when dealId is null or empty, and "client_dashboard"
        // otherwise. clientName is given the view model's currentUserId.
        ClientCollectionsListTracker.track(
            pageName = if (viewModel.dealId.isNullOrEmpty()) "consumer_dashboard" else "client_dashboard",
            source = navArgs.productPath,
            clientName = viewModel.currentUserId,
            clientId = viewModel.dealId,
            assigneeId = navArgs.agentId,
        )
    }

    //endregion

    //region : Listeners

    /**
     * Scroll listener for collection list recycler view.
     * */
    inner class CollectionsScrollListener(
        layoutManager: LinearLayoutManager,
        private val fragment: ClientCollectionsListFragment,
    ) : EndlessScrollListener(layoutManager) {
        override fun onLoadMore(
            page: Int,
            view: RecyclerView,
        ) {
            // No further page is requested once the view model reports no more data. The next
            // page starts after the collections already shown.
            if (fragment.viewModel.hasMore) {
                // For example, with 20 collections already loaded the offset is 20. With no data
                // the offset is 0.
                fragment.viewModel.loadCollections(refresh = false, offset = fragment.viewModel.collectionsLiveData.value?.data?.size ?: 0)
                // The loading row is shown only after the next page has been requested.
                fragment.collectionsAdapter.showLoadingItem()
            }
        }
    }

    //endregion
}
