/*
 * Provides a reusable screen for a collection of listings. It inflates a data-bound layout, puts a
 * ListingsAdapter in a RecyclerView, and renders the view model's listings by Resource status.
 * onViewCreated runs the setup steps in a fixed order, so the binding, adapter and scroll listener
 * exist before any listings arrive. Card callbacks that receive a ProcessedListing need its id;
 * they first mark a seen listing through the view model, then call a subclass hook or open the
 * detail screen. Pull-to-refresh and the error banner refetch from the start, while scrolling
 * fetches further pages at an offset equal to the adapter's item count.
 */
package com.cydevex.compass.clientDashboard.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.clientDashboard.viewModels.BaseListingsCollectionViewModel
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.listingsAndBuildings.contracts.StartForResult
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity
import com.cydevex.corelibrary.models.Resource
import com.cydevex.designsystem.library.enums.SnackBarType
import com.cydevex.router.Tab
import com.google.android.material.snackbar.Snackbar
import unnamed.BaseListingsCollectionBinding
import unnamed.CardStyle
import unnamed.ClientListingModel
import unnamed.EndlessScrollListener
import unnamed.ListingNavigator
import unnamed.ListingsAdapter
import unnamed.SnackBarBuilder
import unnamed.SpacingItemDecoration

/**
 * Base implementation for collection-oriented listing fragments.
 */
abstract class BaseListingsCollectionFragment : BaseFragment() {
    /**
     * Assigned in onCreateView. Every setup method and handleError read it, so none of them can
     * run before the view exists.
     */
    lateinit var binding: BaseListingsCollectionBinding
    /**
     * Created in setupRecyclerView and cleared in onDestroyView, so it is null whenever there is
     * no view, and every use is a safe call.
     */
    private var scrollListener: EndlessScrollListener? = null

    /**
     * Built on first access, in setupRecyclerView, and it reads the abstract usesCompactCards and
     * showListingActions at that moment. The lazy instance outlives onDestroyView, which only
     * detaches it, so a recreated view reuses the same adapter. Compact cards get
     * CardStyle.Compact.SaveIcon; otherwise they get CardStyle.Full.Default.
     */
    val adapter: ListingsAdapter by lazy {
        ListingsAdapter(showListingActions,
            true,
            true,
            usesCompactCards,
            object : ListingsAdapter.Listener {
                override fun onListingNavigateClicked(
                    listing: ProcessedListing,
                    source: String?,
                    collectionId: String?
                ) {
                    // Navigates through ListingNavigator with the view model's extras for this id.
                    // No result callback is registered, so onListingDetailResult is not reached
                    // from this path.
                    ListingNavigator.navigateToListing(
                        context,
                        listing,
                        viewModel.listingExtras(listing.listingIDSHA),
                        null
                    )
                    trackListingView(listing.listingIDSHA, "list")
                }

                override fun onListingClicked(
                    listing: ProcessedListing,
                    source: String?,
                    collectionId: String?,
                    hasUpcomingShowings: Boolean,
                    isSaved: Boolean,
                    showing: ListingShowing?,
                    seen: Boolean,
                    position: Int,
                    lifecycleOwner: LifecycleOwner?
                ) {
                    // As in the other callbacks, a null id aborts here and no detail screen is
                    // opened.
                    val identifier = listing.listingIDSHA ?: return
                    // The seen update comes back through an observed LiveData, so the row refresh
                    // can land after the detail screen has opened.
                    if (seen) {
                        markListingAsSeen(identifier, position)
                    }
                    openListingDetail(identifier, collectionId, position)
                }

                override fun onListingChangeClicked(
                    listing: ProcessedListing,
                    source: String?,
                    collectionId: String?,
                    isSaved: Boolean,
                    seen: Boolean,
                    position: Int,
                    lifecycleOwner: LifecycleOwner?
                ) {
                    val identifier = listing.listingIDSHA ?: return
                    if (seen) {
                        markListingAsSeen(identifier, position)
                    }
                    // isSaved is passed in the parameter that the hook names isNotInterested.
                    onListingChanged(listing, isSaved, position)
                }

                override fun onListingUpdateClicked(
                    listing: ProcessedListing,
                    source: String?,
                    collectionId: String?,
                    isSaved: Boolean,
                    seen: Boolean,
                    position: Int,
                    lifecycleOwner: LifecycleOwner?
                ) {
                    val identifier = listing.listingIDSHA ?: return
                    if (seen) {
                        markListingAsSeen(identifier, position)
                    }
                    onListingUpdated(listing, isSaved, position)
                }

                override fun onListingItemSelected(
                    collectionId: String?,
                    listing: ProcessedListing,
                    seen: Boolean,
                    position: Int
                ) {
                    val identifier = listing.listingIDSHA ?: return
                    if (seen) {
                        markListingAsSeen(identifier, position)
                    }
                    onListingSelected(collectionId, identifier, position)
                }

                // The id arrives as a non-null String, so unlike the other callbacks there is no
                // early return.
                override fun onShowingClicked(listingIdSHA: String, showing: ListingShowing?, seen: Boolean, position: Int) {
                    if (seen) {
                        markListingAsSeen(listingIdSHA, position)
                    }
                    onShowingSelected(listingIdSHA, showing, position)
                }
            },
            cardStyle = if (usesCompactCards) CardStyle.Compact.SaveIcon
            else CardStyle.Full.Default)
    }
    /**
     * Registers on the activity's result registry under a fixed key, tied to the fragment
     * lifecycle. It is null when the fragment is detached at first access, and lazy caches that
     * null. openListingDetail then returns without opening anything.
     */
    val listingDetailContract: StartForResult? by lazy {
        val activity = activity ?: return@lazy null
        StartForResult(lifecycle, activity.activityResultRegistry, RESULT_KEY_LISTING_DETAIL)
    }

    open fun onRefreshRequested() = Unit

    open fun onListingSelected(collectionId: String?, listingIdSHA: String, position: Int) = Unit

    open fun onShowingSelected(listingIdSHA: String, showing: ListingShowing?, position: Int) = Unit

    abstract val viewModel: BaseListingsCollectionViewModel

    abstract val usesCompactCards: Boolean

    abstract val showListingActions: Boolean
    @StringRes open val emptyViewBodyRes: Int = R.string.empty_collection_body
    @StringRes open val emptyViewHeaderRes: Int = R.string.no_new_matches
    /**
     * A value of -1 means no primary button; bindEmptyState checks for it before setting the text
     * and click listener.
     */
    @StringRes open val emptyViewPrimaryButtonText: Int = -1
    open val showChips: Boolean = true

    /**
     * onBeforeNavigateUp runs before the back stack is popped. onToolbarReady runs once the
     * listener is in place.
     */
    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            onBeforeNavigateUp()
            findNavController().navigateUp()
        }
        onToolbarReady()
    }

    open fun onToolbarReady() = Unit

    abstract fun onListingUpdated(
        listing: ProcessedListing,
        isSaved: Boolean,
        position: Int
    )

    open fun onListingChanged(listing: ProcessedListing, isNotInterested: Boolean, position: Int) = Unit

    abstract fun putListingExtras(intent: Intent, listingId: String)

    abstract fun onListingDetailResult(result: Bundle?, listingId: String, position: Int)

    /**
     * Stops the refresh spinner and shows the banner; an override that skips super must handle
     * both itself.
     */
    open fun handleError(error: Throwable?) {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.bannerError.show()
    }

    abstract fun trackListingView(listingId: String?, selectedView: String)

    abstract fun onFragmentReady()

    open fun onViewsReady() = Unit

    open fun onBeforeNavigateUp() = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BaseListingsCollectionBinding.inflate(inflater)
        return binding.root
    }

    /**
     * The adapter is detached before unbinding because the lazy adapter field persists across view
     * recreation. The scroll listener is reset and dropped so that setupRecyclerView creates a
     * fresh one.
     */
    override fun onDestroyView() {
        binding.apply {
            recyclerView.adapter = null
        }
        scrollListener?.resetState()
        scrollListener = null
        binding.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onPreBind comes before the layout receives the view model. setupRecyclerView must
        // precede observeListings, because the success and loading branches use the adapter and
        // the scroll listener. onFragmentReady runs last, with everything wired.
        onPreBind()
        bindViewModel()
        setupRecyclerView()
        observeListings()
        setupToolbar()
        setupBanner()
        onViewsReady()
        bindEmptyState()
        setupRefresh()
        onFragmentReady()
    }

    open fun onPreBind() = Unit

    private fun setupRefresh() = with(binding) {
        swipeRefreshLayout.setOnRefreshListener {
            // Hides the banner and refetches with true, the same call the banner's retry button
            // makes.
            swipeRefreshLayout.isRefreshing = true
            bannerError.setBannerVisibility(View.GONE)
            viewModel.fetchListings(true)
            onRefreshRequested()
        }
    }

    /**
     * Returns null when there is no context, hence the Unit? type. The button's this.context is
     * the empty view's context, and the tab switches to Search only when that context is a
     * MainActivity.
     */
    open fun bindEmptyState(): Unit? = with(binding) {
        context?.let {
            emptyView.apply {
                setHeaderText(it.getString(emptyViewHeaderRes))
                setBodyText(it.getString(emptyViewBodyRes))
                setImageSource(null)
            }
            chipsSubToolbar.apply {
                visibility = if (showChips) View.VISIBLE else View.GONE
            }
            if (emptyViewPrimaryButtonText != -1) {
                emptyView.apply {
                    setPrimaryButtonText(it.getString(emptyViewPrimaryButtonText))
                    primaryButton.setOnClickListener {
                        (this.context as? MainActivity)?.let {
                            it.openTab(Tab.SEARCH)
                        }
                    }
                }
            }
        }
    }

    private fun setupBanner() = with(binding) {
        bannerError.actionButtonListener = View.OnClickListener {
            bannerError.setBannerVisibility(View.GONE)
            viewModel.fetchListings(true)
        }
    }

    private fun setupRecyclerView() = with(binding.recyclerView) {
        val layoutManager = LinearLayoutManager(context)
        this.layoutManager = layoutManager
        addItemDecoration(
            SpacingItemDecoration(
                showStartingSpace = false
            )
        )
        adapter = this@BaseListingsCollectionFragment.adapter
        // Kept in a field so that loading emissions can reset it and onDestroyView can release it.
        scrollListener = PaginationScrollListener(layoutManager).also { addOnScrollListener(it) }
    }

    private fun bindViewModel() = with(binding) {
        // With the view lifecycle as owner, LiveData in binding expressions updates only while the
        // view exists.
        setLifecycleOwner(viewLifecycleOwner)
        setListingsViewModel(viewModel)
    }

    private fun observeListings() {
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed;
        // statuses other than these three are ignored.
        viewModel.listings.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // Null data is shown as an empty list.
                Resource.Status.SUCCESS -> showListings(resource.data.orEmpty())
                Resource.Status.LOADING -> {
                    with(binding) {
                        // Chips stay hidden while loading and are restored per showChips on success.
                        listingsHeader.showActions = showListingActions
                        chipsSubToolbar.visibility = View.GONE
                    }
                    // Every loading emission resets the scroll listener's state.
                    scrollListener?.resetState()
                }
                Resource.Status.ERROR -> handleError(resource.error)
                else -> Unit
            }
        }
    }

    /**
     * The loading footer added by onLoadMore is removed before the new list is submitted. After
     * the list is committed, a list with more than 24 items (for example 25) is scrolled down by
     * dimen_36dp pixels; a list of 24 is left where it is.
     */
    private fun showListings(listings: List<ClientListingModel>) = with(binding) {
        chipsSubToolbar.visibility = if (showChips) View.VISIBLE else View.GONE
        swipeRefreshLayout.isRefreshing = false
        adapter.apply {
            removeLoadingFooter()
            submitList(listings) {
                if (itemCount > 24) {
                    recyclerView.scrollBy(
                        0,
                        resources.getDimensionPixelSize(R.dimen.dimen_36dp)
                    )
                }
            }
        }
    }

    /**
     * Each call observes a new LiveData on the view lifecycle. On true, it clears the view model's
     * state at position, redraws that row, and sets "update_cd" on the previous back stack entry.
     * When there is no previous entry, that flag is skipped.
     */
    private fun markListingAsSeen(listingIdSHA: String, position: Int) {
        viewModel.markListingAsSeen(listingIdSHA).observe(viewLifecycleOwner) { seen ->
            if (seen == true) {
                // Update the view model's seen state for this position
                viewModel.clearListingState(position)
                adapter.notifyItemChanged(position)

                // Notify parent to refresh cd counts
                val handle = findNavController().previousBackStackEntry?.savedStateHandle
                handle?.set("update_cd", true)
            }
        }
    }


    /**
     * The intent always carries listing_id, carries collection_id only when it is non-null and
     * non-empty, and then gets subclass extras. The result is routed to onListingDetailResult with
     * the id and position captured at launch, even if the list has changed since.
     */
    fun openListingDetail(listingIDSHA: String, collectionId: String?, position: Int) {
        val resultLauncher = listingDetailContract ?: return
        val intent = Intent(context, ListingDetailV2Activity::class.java).apply {
            putExtra("listing_id", listingIDSHA)
            if (!collectionId.isNullOrEmpty()) putExtra("collection_id", collectionId)
            putListingExtras(this, listingIDSHA)
        }
        resultLauncher.launch(intent) { data ->
            onListingDetailResult(data, listingIDSHA, position)
        }
    }

    /**
     * Shown on clContainer for a short duration. An action button is added only when both
     * actionText and action are given; otherwise the snackbar has no action.
     */
    fun showSnackBar(
        messageRes: Int,
        type: SnackBarType,
        actionText: String? = null,
        action: ((View) -> Unit)? = null
    ) {
        SnackBarBuilder.make(binding.clContainer, getString(messageRes), Snackbar.LENGTH_SHORT)
            .setType(type).apply {
                if (action != null && actionText != null)
                    this.setAction(actionText) { action(it as View) }
            }.show()
    }

    /**
     * An inner class, so that it can reach the fragment's viewModel and adapter. The page number
     * is ignored: with 20 rows the next fetch uses offset 20. The footer is added after the
     * request and removed again in showListings.
     */
    private inner class PaginationScrollListener(
        layoutManager: LinearLayoutManager
    ) : EndlessScrollListener(layoutManager) {
        override fun onLoadMore(page: Int, view: RecyclerView) {
            if (viewModel.hasMorePages) {
                viewModel.fetchListings(offset = adapter.itemCount)
                adapter.addLoadingFooter()
            }
        }
    }

    private companion object {
        /**
         * Key under which listingDetailContract registers with the activity's result registry.
         */
        const val RESULT_KEY_LISTING_DETAIL = "key_listing_detail"
    }
}
