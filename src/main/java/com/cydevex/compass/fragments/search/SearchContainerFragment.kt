package com.cydevex.compass.fragments.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.search.search.SearchQuery
import com.cydevex.compass.activities.listings.SearchSuggestActivity
import com.cydevex.compass.activities.savedSearches.SaveSearchActivity
import com.cydevex.compass.factories.searchContainerViewModel
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity
import com.cydevex.compass.viewmodels.listings.SearchContainerViewModel
import com.cydevex.compass.viewmodels.listings.SearchViewModel
import com.cydevex.corelibrary.extensions.copyOf
import com.cydevex.corelibrary.models.SearchToken
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem
import com.cydevex.router.CompassUniversalLink
import com.cydevex.router.models.nav.NavData
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import unnamed.AppComponent
import unnamed.EndlessScrollListener
import unnamed.FragmentSearchContainerBinding
import unnamed.TabFragment
import unnamed.ViewModelFactory
import java.util.UUID

/**
 * The Search tab's root: runs the stored search (or a fresh one) through the search view model
 * and lists the listings it loads, one row each with the address and the price. The map view of
 * the same search (MapFragment) can't show without Google Maps, so the tab opens on the list.
 * Tapping a listing, or a Listing link that DeepLinkRouter routes to this tab, opens its detail.
 * A signed-in user saves the search (under the default name, notifications on) and names it and
 * picks its notifications on the save search screen. The search bar above the list opens the
 * suggestions screen with the search; the search picked there replaces the tab's and runs.
 */
class SearchContainerFragment : Fragment(), TabFragment {
    companion object {
        fun newInstance() = SearchContainerFragment()
    }

    private val viewModel: SearchContainerViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { AppComponent.from(requireContext()).viewModelFactory().searchContainerViewModel() })
            .get(SearchContainerViewModel::class.java)
    }

    private var binding: FragmentSearchContainerBinding? = null
    private var pendingListingLink: CompassUniversalLink.Listing? = null
    /** The saved search whose save search screen was opened: a view made again doesn't open it twice. */
    private var openedSavedSearchId: String? = null
    private val adapter = SearchResultsAdapter { card -> openListingDetail(card.listing.listingIDSHA, "List", card) }
    private val suggestLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) result.data?.let(::runSuggestedSearch)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSearchContainerBinding.inflate(inflater, container, false)
        val layoutManager = LinearLayoutManager(inflater.context)
        binding.searchResultsList.layoutManager = layoutManager
        // Scrolling near the end loads the search's next page, appended to the list.
        binding.searchResultsList.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, view: RecyclerView) = viewModel.getSearch().refreshListings(reset = false)
        })
        binding.searchResultsList.adapter = adapter
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val search = viewModel.getSearch()
        search.listingsState.observe(viewLifecycleOwner) { state ->
            if (state.listingsLoaded) adapter.submitList(state.listings?.toList())
        }
        search.emptyStateView.observe(viewLifecycleOwner) { empty ->
            binding?.searchResultsEmpty?.isVisible = empty != SearchViewModel.EmptyState.NONE
        }
        showSearchTokens()
        binding?.searchBar?.setOnClickListener { openSuggestions() }
        binding?.saveSearchButton?.isVisible = search.currentUser != null
        binding?.saveSearchButton?.setOnClickListener { search.addNamedSearch() }
        search.saveNameState.observe(viewLifecycleOwner) { savedSearchId ->
            if (savedSearchId == null || savedSearchId == openedSavedSearchId) return@observe
            openedSavedSearchId = savedSearchId
            startActivity(Intent(requireContext(), SaveSearchActivity::class.java).putExtra("saved_search_id", savedSearchId))
        }
        // A view made again keeps the results the view model holds.
        if (search.listingsState.value?.listings == null) search.refreshListings()
        pendingListingLink?.let { link ->
            pendingListingLink = null
            openListingDetail(link.listingId, "Deep Link")
        }
    }

    /** Opens the suggestions with a copy of the search and its tokens; the tab shows the list view. */
    private fun openSuggestions() {
        viewModel.logSuggestionOpened(true)
        suggestLauncher.launch(Intent(requireContext(), SearchSuggestActivity::class.java).apply {
            putExtra("search_query", SearchQuery.copyOf(viewModel.getSearch().query.getSearchQuery()))
            putExtra("search_tokens", ArrayList(viewModel.getSearchTokens()))
        })
    }

    /** Runs the search the suggestions screen returned, with its tokens, and logs the suggestion. */
    private fun runSuggestedSearch(data: Intent) {
        val query = data.getSerializableExtra("search_query") as? SearchQuery ?: return
        val tokens = (data.getSerializableExtra("search_tokens") as? List<SearchToken>).orEmpty()
        viewModel.setSearchTokens(tokens)
        viewModel.setQueryType(tokens.lastOrNull()?.toAction(true) ?: SearchToken.Action.OtherAction)
        viewModel.setSearchText(data.getStringExtra("search_text"))
        viewModel.setSelectedSuggestion(data.getStringExtra("selected_suggestion"))
        viewModel.setSearchSessionId(data.getStringExtra("suggest_session_id"))
        viewModel.searchId.value = data.getSerializableExtra("request_id") as? UUID
        viewModel.logSuggestAnalytics()
        viewModel.getSearch().resetWithQuery(query)
        viewModel.getSearch().refreshListings()
        showSearchTokens()
    }

    /** The search bar shows the search's tokens, or its hint when there are none. */
    private fun showSearchTokens() {
        binding?.searchBar?.text = viewModel.getSearchTokens().mapNotNull { it.title ?: it.query }.joinToString(", ")
    }

    /** Opens the listing's detail, as the search's own results do: by its SHA, for this search's product. */
    private fun openListingDetail(listingSha: String?, source: String, card: ListingCardViewModel? = null) {
        val search = viewModel.getSearch()
        card?.let { search.trackListingViewed(it.listing, source) }
        startActivity(Intent(requireContext(), ListingDetailV2Activity::class.java).apply {
            putExtra("listing_id", listingSha)
            putExtra("feature", if (search.currentUser?.isAgent == true) "agent_search" else "consumer_search")
        })
    }

    override fun onUniversalLinkReceived(link: CompassUniversalLink?) {
        // Building links routed here are not opened by this list. A link that comes before the
        // view exists (the app started by it) is kept and opened in onViewCreated.
        val listing = link as? CompassUniversalLink.Listing ?: return
        if (view != null) openListingDetail(listing.listingId, "Deep Link") else pendingListingLink = listing
    }

    override fun onNavDataReceived(navData: NavData) {
        // no-op
    }

    override fun reset() {
        // The tab is one screen: there is nothing to pop back to.
    }

    override fun onDestroyView() {
        binding?.searchResultsList?.adapter = null
        binding = null
        super.onDestroyView()
    }

    private class SearchResultsAdapter(private val onListingClick: (ListingCardViewModel) -> Unit) :
        ListAdapter<ListingCardViewModel, SearchResultsAdapter.Row>(object : DiffUtil.ItemCallback<ListingCardViewModel>() {
            override fun areItemsTheSame(oldItem: ListingCardViewModel, newItem: ListingCardViewModel) =
                oldItem.listing.listingIDSHA == newItem.listing.listingIDSHA

            override fun areContentsTheSame(oldItem: ListingCardViewModel, newItem: ListingCardViewModel) =
                oldItem.listing == newItem.listing
        }) {

        class Row(val item: DoubleLineListItem) : RecyclerView.ViewHolder(item)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(DoubleLineListItem(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

        override fun onBindViewHolder(holder: Row, position: Int) {
            val card = getItem(position)
            holder.item.title = card.address
            holder.item.subTitle = listOfNotNull(card.priceText, card.cityStateZip).joinToString(" · ")
            holder.item.setOnClickListener { onListingClick(card) }
        }
    }
}
