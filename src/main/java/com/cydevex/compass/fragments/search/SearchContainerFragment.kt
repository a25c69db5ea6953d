package com.cydevex.compass.fragments.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.factories.searchContainerViewModel
import com.cydevex.compass.viewmodels.listings.SearchContainerViewModel
import com.cydevex.compass.viewmodels.listings.SearchViewModel
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import unnamed.AppComponent
import unnamed.FragmentSearchContainerBinding
import unnamed.ViewModelFactory

/**
 * The Search tab's root: runs the stored search (or a fresh one) through the search view model
 * and lists the listings it loads, one row each with the address and the price. The map view of
 * the same search (MapFragment) can't show without Google Maps, so the tab opens on the list.
 */
class SearchContainerFragment : Fragment() {
    companion object {
        fun newInstance() = SearchContainerFragment()
    }

    private val viewModel: SearchContainerViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { AppComponent.from(requireContext()).viewModelFactory().searchContainerViewModel() })
            .get(SearchContainerViewModel::class.java)
    }

    private var binding: FragmentSearchContainerBinding? = null
    private val adapter = SearchResultsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSearchContainerBinding.inflate(inflater, container, false)
        binding.searchResultsList.layoutManager = LinearLayoutManager(inflater.context)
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
        // A view made again keeps the results the view model holds.
        if (search.listingsState.value?.listings == null) search.refreshListings()
    }

    override fun onDestroyView() {
        binding?.searchResultsList?.adapter = null
        binding = null
        super.onDestroyView()
    }

    private class SearchResultsAdapter :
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
        }
    }
}
