/*
 * Shows a scrollable, paged list of client listings as pills, with a toolbar, an error banner, an
 * empty state and pull-to-refresh. onViewCreated wires the binding, recycler view and listeners,
 * then observes the view model's listings: success fills the adapter, loading resets the
 * pagination listener, and error shows the banner. Pull-to-refresh and the banner's retry both
 * call fetchListings with reset, while the scroll listener asks for more pages using the adapter's
 * item count as offset. Subclasses supply the view model, item type, click handling and extra
 * setup, and can hook in through the open callbacks.
 */
package com.cydevex.compass.clientDashboard.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.findNavController
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.clientDashboard.viewModels.BasePillListingsViewModel
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.listingsAndBuildings.contracts.StartForResult
import com.cydevex.corelibrary.models.Resource
import com.cydevex.router.Tab
import unnamed.EndlessScrollListener
import unnamed.ClientListingModel
import unnamed.FragmentListingsPillCollectionBinding
import unnamed.ListingPillAdapter

abstract class BaseListingPillCollectionFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: FragmentListingsPillCollectionBinding
    abstract val viewModel: BasePillListingsViewModel
    open val emptyViewHeaderRes: Int = R.string.no_new_matches
    open val emptyViewBodyRes: Int = R.string.empty_collection_body
    abstract val listingItemType: Int
    /**
     * Only read in this class: onViewCreated calls onFirstLoad each time this is still false.
     */
    var initialLoadDone = false
    /**
     * Resolved on first access; if the fragment has no activity at that moment, the cached value
     * stays null.
     */
    val launchDetailScreenContract by lazy {
        activity?.let {
            StartForResult(lifecycle, it.activityResultRegistry, "key_listing_detail")
        }
    }
    /**
     * Kept so a LOADING result can reset paging and onDestroyView can drop it.
     */
    private var scrollListener: EndlessScrollListener? = null

    protected open fun onViewsReady() = Unit
    protected open fun onToolbarSetup() = Unit
    protected open fun onFirstLoad() = Unit
    protected open fun onRefreshStarted() = Unit

    /**
     * Held by the fragment, so it outlives each view and is reattached in setupRecyclerView;
     * clicks pass the item position to onListingClicked.
     */
    protected val baseListingPillAdapter by lazy {
        ListingPillAdapter(listingItemType, { onListingClicked(it) })
    }

    abstract fun setupAdditional()
    abstract fun onListingClicked(position: Int)

    private fun setupBinding() {
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setViewModel(viewModel)
    }

    fun setupRecyclerView() {
        binding.recyclerView.run {
            // The same layout manager goes to the list and the pagination listener, so the
            // listener reads positions from this list.
            val layoutManager = LinearLayoutManager(context)
            this.layoutManager = layoutManager
            adapter = baseListingPillAdapter
            PaginationScrollListener(layoutManager).also {
                scrollListener = it
                addOnScrollListener(it)
            }
        }
    }

    fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        onToolbarSetup()
    }

    fun setupErrorBanner() {
        val banner = binding.bannerError
        // Retry hides the banner and reloads from the start.
        banner.actionButtonListener = View.OnClickListener {
            banner.setBannerVisibility(View.GONE)
            viewModel.fetchListings(reset = true)
        }
    }

    private fun showEmptyState() {
        val emptyState = binding.emptyStateView
        val context = emptyState.context ?: return
        // Called once in onViewCreated, before any data arrives, so the chip sub-toolbar starts
        // hidden.
        binding.chipsSubToolbar.visibility = View.GONE
        emptyState.setHeaderText(context.getString(emptyViewHeaderRes))
        emptyState.setBodyText(context.getString(emptyViewBodyRes))
        emptyState.setPrimaryButtonText(context.getString(R.string.start_your_search))
        emptyState.primaryButton.setOnClickListener {
            (emptyState.context as? MainActivity)?.let {
                it.openTab(Tab.SEARCH)
            }
        }
    }

    fun setupSwipeRefresh() {
        val refresh = binding.swipeRefreshLayout
        refresh.setOnRefreshListener {
            // Cleared again by showListings or showErrorState once a result arrives.
            refresh.isRefreshing = true
            binding.bannerError.setBannerVisibility(View.GONE)
            viewModel.fetchListings(reset = true)
            onRefreshStarted()
        }
    }

    open fun observeListings() {
        viewModel.listings.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // Null data counts as an empty list, which empties the adapter.
                Resource.Status.SUCCESS -> showListings(resource.data ?: emptyList())
                // Resets the endless-scroll state so page counting starts fresh after a reset
                // fetch.
                Resource.Status.LOADING -> scrollListener?.resetState()
                Resource.Status.ERROR -> showErrorState()
            }
        }
    }

    private fun showListings(listings: List<ClientListingModel>) {
        binding.swipeRefreshLayout.isRefreshing = false
        baseListingPillAdapter.setListings(listings)
    }

    open fun showErrorState() {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.bannerError.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentListingsPillCollectionBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        binding.run {
            // Detaches the adapter, which outlives the view, so it stops pointing at the destroyed
            // list.
            recyclerView.adapter = null
            scrollListener?.resetState()
            scrollListener = null
            unbind()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBinding()
        setupRecyclerView()
        setupToolbar()
        setupErrorBanner()
        showEmptyState()
        onViewsReady()
        setupSwipeRefresh()
        observeListings()
        setupAdditional()
        // Runs after every setup step, so onFirstLoad can rely on the binding, list and observers.
        if (!initialLoadDone) {
            onFirstLoad()
        }
    }

    inner class PaginationScrollListener(layoutManager: LinearLayoutManager) : EndlessScrollListener(layoutManager) {
        override fun onLoadMore(page: Int, view: RecyclerView) {
            // With 20 items shown, the next fetch uses offset 20, so the new page starts after the
            // last shown item; no fetch happens once hasMorePages is false.
            if (viewModel.hasMorePages) {
                viewModel.fetchListings(offset = baseListingPillAdapter.itemCount)
            }
        }
    }
}
