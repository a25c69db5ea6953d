/*
 * Shows the listings shared through a collection as a tab of the collection view. onViewCreated
 * first takes the parent fragment's CollectionViewViewModel. Only then is this tab's own view
 * model built from it on first access, so that order must hold. The loading, count and listings
 * LiveData drive the progress, count text, list and empty views. Card actions go to the tab's view
 * model, except opening a listing, which goes to the parent's.
 */
package com.cydevex.compass.fragments.collaboration.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydevex.compass.R
import com.cydevex.compass.adapters.ListingCardAdapter
import com.cydevex.compass.adapters.ListingCardHolder
import com.cydevex.compass.factories.collectionSharedViewModel
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.viewmodels.collaboration.CollectionSharedViewModel
import com.cydevex.compass.viewmodels.collaboration.CollectionViewViewModel
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import unnamed.AppComponent
import unnamed.FragmentCollectionSharedBinding
import unnamed.ViewModelFactory
import unnamed.setVisible

/**
 * The collection view's shared tab: the listings shared with the collection's clients, their
 * count, and on each card favorite (save) and trash (delete); a card opens its listing.
 */
class CollectionSharedFragment : BaseFragment() {

    /**
     * Null until onViewCreated, and it stays null if the fragment has no parent fragment.
     */
    private var parentViewModel: CollectionViewViewModel? = null

    private lateinit var binding: FragmentCollectionSharedBinding

    /** Built on first use from parentViewModel, which onViewCreated assigns. */
    private val viewModel: CollectionSharedViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            // Requires parentViewModel to be set, so viewModel must not be read before
            // onViewCreated assigns it.
            AppComponent.from(requireContext()).viewModelFactory().collectionSharedViewModel(parentViewModel!!)
        })[CollectionSharedViewModel::class.java]
    }

    private val listingsAdapter by lazy {
        ListingCardAdapter(active = true, mainHeader = false, reviewing = true, listener = object : ListingCardHolder.Listener {
            override fun onDeleteClicked(listing: ListingCardViewModel, position: Int) {
                // Cards without a listingIDSHA are ignored.
                listing.listing.listingIDSHA?.let { viewModel.trashListing(it) }
            }

            override fun onSecondaryActionClicked(listing: ListingCardViewModel, position: Int) {}

            override fun onSaveClicked(listing: ListingCardViewModel, position: Int) {
                // Clearing first makes the favorite apply to this card alone, whatever was
                // selected before.
                viewModel.clearSelection()
                viewModel.selectListing(listing)
                viewModel.markSelectedItemsAsFavorite()
            }

            override fun onCardClicked(listing: ListingCardViewModel, position: Int) {
                parentViewModel?.openListingDetail(listing)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCollectionSharedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the parent fragment, so this tab shares the collection view's state.
        parentViewModel = parentFragment?.let { ViewModelProvider(it)[CollectionViewViewModel::class.java] }
        val list = binding.collectionSharedList
        val count = binding.collectionSharedCount
        val empty = binding.collectionSharedEmpty
        val progress = binding.collectionSharedProgress
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = listingsAdapter
        viewModel.loadingState.observe(viewLifecycleOwner) { progress.setVisible(it) }
        viewModel.totalCount.observe(viewLifecycleOwner) {
            // A null total becomes 0, and the value both picks the plural form and fills it in.
            count.text = resources.getQuantityString(R.plurals.collection_listing_count, it ?: 0, it ?: 0)
        }
        viewModel.listings.observe(viewLifecycleOwner) { items ->
            listingsAdapter.submitListings(items.map { it.listingCardViewModel })
            list.setVisible(items.isNotEmpty())
            // The empty view shows only when there are no items and loading is not true, so an
            // empty list during a load shows neither the list nor the empty view.
            empty.setVisible(items.isEmpty() && viewModel.loadingState.value != true)
        }
    }

    /** Loads the tab again (the collection view calls it once listings were shared); skipped before the tab has a view. */
    fun refreshData() {
        // parentViewModel is set only in onViewCreated, so this check keeps refresh from building
        // viewModel with a null parent.
        if (isAdded && parentViewModel != null) viewModel.refresh()
    }
}
