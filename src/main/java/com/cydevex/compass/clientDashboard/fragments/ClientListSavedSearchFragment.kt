/*
 * Shows a client's saved searches in a paged, pull-to-refresh list and opens the saved-search
 * screen for a tapped row or a deep-linked search id. The view model's savedSearches LiveData
 * drives the screen: each status switches between loading, empty, error and result states, and
 * results replace the adapter's contents. Paging, swipe refresh, banner retry and results from
 * later screens all call the view model's fetchListOfSavedSearch or removeSavedSearch. Screens
 * exchange updates through back-stack savedStateHandle keys: "saved_search_updated" arrives from
 * the next screen, and "update_cd" is set on the previous entry so that it refreshes when the user
 * goes back.
 */
package com.cydevex.compass.clientDashboard.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.clientDashboard.viewModels.ClientListSavedSearchViewModel
import com.cydevex.compass.models.ListUpdateInfo
import com.cydevex.compass.businessTracker.models.DealCollectionSavedSearchModel
import com.cydevex.corelibrary.models.Resource
import com.cydevex.designsystem.library.components.banner.Banner
import com.cydevex.router.Tab
import com.cydevex.router.models.nav.SavedSearchFragmentNavData
import unnamed.DashboardAnalytics
import unnamed.AppComponent
import unnamed.ClientListSavedSearchBinding
import unnamed.ClientListSavedSearchFragmentArgs
import unnamed.EndlessScrollListener
import unnamed.SavedSearchAdapter
import unnamed.ViewModelFactory
import unnamed.navigateSafely
import unnamed.clientListSavedSearchViewModel

class ClientListSavedSearchFragment : Fragment() {

    /**
     * Assigned in onCreateView, so every setup and show method must run only after the view
     * exists.
     */
    private lateinit var binding: ClientListSavedSearchBinding

    private val navArgs: ClientListSavedSearchFragmentArgs by navArgs()

    /**
     * The view model is scoped to this fragment and built by the app component's factory;
     * requireContext means the first access must happen while the fragment is attached.
     */
    private val viewModel: ClientListSavedSearchViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { AppComponent.from(requireContext()).clientListSavedSearchViewModel() })
            .get(ClientListSavedSearchViewModel::class.java)
    }

    /**
     * The adapter lives as long as the fragment instance, not the view, so the same instance is
     * reattached each time the view is recreated. A tap passes the id, name and list position on
     * to the saved-search screen, tagged with the "saved_search" source.
     */
    private val clientListSavedSearchAdapter by lazy {
        SavedSearchAdapter { savedSearchId, searchName, position ->
            this@ClientListSavedSearchFragment.findNavController().navigateSafely(
                ClientListSavedSearchDirections.toClientSavedSearch(SavedSearchFragmentNavData(savedSearchId,
                        dealId = navArgs.dealId, userId = viewModel.currentUserId,
                        savedSearchName = searchName, position = position, source = "saved_search", referringProductPath = "saved_search_list"))
            )
        }
    }

    /**
     * Kept so onDestroyView can reset its paging state.
     */
    private var scrollListener: EndlessScrollListener? = null

    /**
     * Set once a deep-linked search has been opened, so a view rebuilt on return from that screen
     * does not navigate to it a second time.
     */
    private var hasLoadedSearch = false

    // region Private functions

    private fun scrollListDown(adapter: SavedSearchAdapter) {
        // Only lists longer than 25 rows are nudged down: 26 items scroll by one 48dp step, while
        // 25 or fewer stay where they are.
        if (adapter.itemCount > 25) {
            binding.rvSavedSearches.scrollBy(0, resources.getDimensionPixelSize(R.dimen.dimen_48dp))
        }
    }

    /**
     * Deep-link navigation carries no name or position, only the id, deal, user and the "deeplink"
     * source.
     */
    private fun navigateToSavedSearch(searchId: String) {
        findNavController().navigateSafely(
            ClientListSavedSearchDirections.toClientSavedSearch(SavedSearchFragmentNavData(searchId,
                    dealId = navArgs.dealId, userId = viewModel.currentUserId,
                    source = "deeplink"))
        )
    }

    private fun bindViewModel() {
        binding.setViewModel(viewModel)
        // Using the view lifecycle makes LiveData bindings in the layout stop when the view is
        // destroyed, even though the fragment itself lives on.
        binding.setLifecycleOwner(viewLifecycleOwner)
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            navigateBack(it)
        }
    }

    private fun setupRefresh() {
        val swipeRefresh = binding.swipeRefresh
        swipeRefresh.setOnRefreshListener {

            onRetryRefresh(swipeRefresh)
        }
    }

    private fun setupBannerRetry() {
        val bannerError = binding.bannerError
        bannerError.actionButtonListener = View.OnClickListener {
            onBannerRetry(bannerError)
        }
    }

    private fun setupRecyclerView() {
        binding.rvSavedSearches.apply {
            val linearLayoutManager = LinearLayoutManager(context)
            layoutManager = linearLayoutManager
            adapter = clientListSavedSearchAdapter
            val listener = object : EndlessScrollListener(linearLayoutManager) {
                override fun onLoadMore(page: Int, view: RecyclerView) {
                    // A page is requested only while the view model reports recyclerViewHidden; a
                    // loading row is then appended to the list until results arrive.
                    if (viewModel.recyclerViewHidden) {
                        viewModel.fetchListOfSavedSearch(false, page)
                        clientListSavedSearchAdapter.addLoadingItem()
                    }
                }
            }
            addOnScrollListener(listener)
            scrollListener = listener
        }
    }

    /**
     * A SUCCESS with null or empty data shows the empty state, and any other SUCCESS shows the
     * results; statuses other than the three handled leave the screen unchanged.
     */
    private fun observeViewModel() = viewModel.savedSearches.observe(viewLifecycleOwner) { resource ->
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                if (resource.data.isNullOrEmpty()) showEmpty() else showResults(resource.data
                        ?: emptyList())
            }
            Resource.Status.LOADING -> showLoading()
            Resource.Status.ERROR -> showError()
            else -> Unit
        }
    }

    private fun trackScreenView() {
        // A null or empty dealId is treated as the consumer dashboard. For example, "" gives
        // "consumer_dashboard" and any other value gives "client_dashboard".
        val pageName = if (navArgs.dealId.isNullOrEmpty()) "consumer_dashboard" else "client_dashboard"
        // Product path, deal id and agent id all come straight from the navigation arguments.
        DashboardAnalytics.trackPageLoad(pageName, navArgs.productPath, viewModel.currentUserId, navArgs.dealId, navArgs.agentId)
    }

    private fun openSearchTab(view: View) {
        // Does nothing when the host is not MainActivity.
        val mainActivity = context as? MainActivity ?: return
        mainActivity.openTab(Tab.SEARCH)
    }

    private fun showEmpty() {
        binding.vDivider.visibility = View.GONE
        binding.swipeRefresh.isRefreshing = false
        binding.loadingState.root.visibility = View.GONE
        // The empty state's button sends the user to the search tab.
        binding.emptyState.primaryButton.setOnClickListener {
            openSearchTab(it)
        }
    }

    private fun showLoading() {
        binding.loadingState.root.visibility = View.VISIBLE
        binding.vDivider.visibility = View.VISIBLE
    }

    private fun showError() {
        binding.swipeRefresh.isRefreshing = false
        // The loading layout stays visible behind the error banner instead of being hidden.
        binding.loadingState.root.visibility = View.VISIBLE
        binding.vDivider.visibility = View.VISIBLE
        binding.bannerError.show()
    }

    private fun onRetryRefresh(swipeRefresh: SwipeRefreshLayout) {
        // Hides any error banner and forces a fresh load, passing true rather than the false used
        // by paging and change updates.
        swipeRefresh.isRefreshing = true
        binding.bannerError.setBannerVisibility(View.GONE)
        viewModel.fetchListOfSavedSearch(true)
    }

    private fun onBannerRetry(bannerError: Banner) {
        // Same reload as pull-to-refresh, without showing the refresh spinner.
        bannerError.setBannerVisibility(View.GONE)
        viewModel.fetchListOfSavedSearch(true)
    }

    private fun openSavedSearchFromArgs() {
       // Without a savedSearchId argument, the list is shown normally.
       val searchId = navArgs.savedSearchId ?: return

       navigateToSavedSearch(searchId)
       hasLoadedSearch = true
    }

    private fun onSavedSearchDeleted(listUpdateInfo: ListUpdateInfo) {
        // Removes the row at the position reported by the next screen instead of reloading the
        // list.
        viewModel.removeSavedSearch(listUpdateInfo.position)
    }

    private fun onSavedSearchChanged(listUpdateInfo: ListUpdateInfo) {
        viewModel.fetchListOfSavedSearch(false)
    }

    // endregion

    private fun navigateBack(view: View) {
        findNavController().navigateUp()
    }

    private fun showResults(list: List<DealCollectionSavedSearchModel>) {
        binding.swipeRefresh.isRefreshing = false
        binding.loadingState.root.visibility = View.GONE
        binding.vDivider.visibility = View.VISIBLE

        clientListSavedSearchAdapter.apply {
            (clear())
            (addItems(list) {
                scrollListDown(clientListSavedSearchAdapter)
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The deep link is handled before the list is set up, so the saved-search screen opens at
        // once.
        if (!hasLoadedSearch) {
            openSavedSearchFromArgs()
        }

        bindViewModel()
        setupToolbar()
        setupBannerRetry()
        setupRecyclerView()
        setupRefresh()
        observeViewModel()
        trackScreenView()

        // Listens for results sent back by the next screen through this entry's savedStateHandle.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<ListUpdateInfo>("saved_search_updated")
            ?.observe(viewLifecycleOwner) {
                // 1: a saved search was removed, 2: a saved search was changed
                when (it.type) {
                    1 -> {
                        onSavedSearchDeleted(it)

                        // Change the state of current user saved search fragment, so it can auto update its counter number on back
                        findNavController().previousBackStackEntry?.savedStateHandle?.set("update_cd", true)
                    }
                    2 -> {
                        onSavedSearchChanged(it)

                        // Change the state of current user saved search fragment, so it can auto update its counter number on back
                        findNavController().previousBackStackEntry?.savedStateHandle?.set("update_cd", true)
                    }
                }
                // This line is to reset the saved state
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<ListUpdateInfo>("saved_search_updated")
            }

        //Refresh list if requested by prev screens - Ex: UserSavedSearchFragment
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handler ->
            handler.getLiveData<Boolean>("update_cd").observe(viewLifecycleOwner) {
                // Reloads, then passes the flag one screen further back so each screen in the
                // chain refreshes in turn.
                if (it) {
                    viewModel.fetchListOfSavedSearch(false)
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("update_cd", true)
                }
            }
            // The flag is cleared from the handle right after the observer is registered.
            handler.remove<Boolean>("update_cd")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the returned root is attached by the fragment framework.
        binding = ClientListSavedSearchBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching the adapter stops the RecyclerView, which dies with the view, from staying
        // registered on the adapter that outlives it.
        binding.rvSavedSearches.adapter = null
        // Resetting lets paging start over from the first page when the view is rebuilt.
        scrollListener?.resetState()
        binding.unbind()
        super.onDestroyView()
    }
}
