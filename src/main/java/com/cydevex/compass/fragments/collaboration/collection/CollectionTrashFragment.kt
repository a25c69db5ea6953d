/*
 * Shows a collection's trashed listings as a tab of the collection view, laid out like the shared
 * tab but finding its views by id instead of through a binding. onViewCreated must take the parent
 * fragment's CollectionViewViewModel before the lazy trash view model is first read, because its
 * builder needs that parent. A card's save shares that one listing again, while delete and the
 * secondary action do nothing. A tap opens the listing through the collection view model that the
 * trash view model returns.
 */
package com.cydevex.compass.fragments.collaboration.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.adapters.ListingCardAdapter
import com.cydevex.compass.adapters.ListingCardHolder
import com.cydevex.compass.factories.collectionTrashViewModel
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.viewmodels.collaboration.CollectionTrashViewModel
import com.cydevex.compass.viewmodels.collaboration.CollectionViewViewModel
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import unnamed.AppComponent
import unnamed.ViewModelFactory
import unnamed.setVisible

/**
 * The collection view's trash tab: the collection's trashed listings and their count; a card's
 * save shares the listing again, and the card opens its listing.
 */
class CollectionTrashFragment : BaseFragment() {

    /**
     * Set in onViewCreated, and null if there is no parent fragment.
     */
    private var parentViewModel: CollectionViewViewModel? = null

    /** Built on first use from parentViewModel, which onViewCreated assigns. */
    private val viewModel: CollectionTrashViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            // Throws if parentViewModel has not been assigned yet.
            AppComponent.from(requireContext()).viewModelFactory().collectionTrashViewModel(parentViewModel!!)
        })[CollectionTrashViewModel::class.java]
    }

    private val listingsAdapter by lazy {
        ListingCardAdapter(active = true, mainHeader = false, reviewing = true, listener = object : ListingCardHolder.Listener {
            override fun onDeleteClicked(listing: ListingCardViewModel, position: Int) {}

            override fun onSecondaryActionClicked(listing: ListingCardViewModel, position: Int) {}

            override fun onSaveClicked(listing: ListingCardViewModel, position: Int) {
                // A card without a listingIDSHA is ignored; otherwise a one-item list is shared.
                listing.listing.listingIDSHA?.let { viewModel.shareListing(listOf(it)) }
            }

            override fun onCardClicked(listing: ListingCardViewModel, position: Int) {
                // Goes through the trash view model, so this reads viewModel and needs
                // parentViewModel to be set.
                viewModel.getCollectionViewModel().openListingDetail(listing)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_collection_trash, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the parent fragment, so this tab shares the collection view's state.
        parentViewModel = parentFragment?.let { ViewModelProvider(it)[CollectionViewViewModel::class.java] }
        val list = view.findViewById<RecyclerView>(R.id.collection_trash_list)
        val count = view.findViewById<TextView>(R.id.collection_trash_count)
        val empty = view.findViewById<View>(R.id.collection_trash_empty)
        val progress = view.findViewById<View>(R.id.collection_trash_progress)
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = listingsAdapter
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { progress.setVisible(it) }
        // The count text follows selectedCountState, with null shown as 0.
        viewModel.selectedCountState.observe(viewLifecycleOwner) {
            count.text = resources.getQuantityString(R.plurals.collection_listing_count, it ?: 0, it ?: 0)
        }
        viewModel.listingsLiveData.observe(viewLifecycleOwner) { items ->
            val cards = items.orEmpty().map { it.listingCardViewModel }
            listingsAdapter.submitListings(cards)
            list.setVisible(cards.isNotEmpty())
            // Hidden while loading is true, even when there are no cards.
            empty.setVisible(cards.isEmpty() && viewModel.loadingLiveData.value != true)
        }
    }

    /** Loads the tab again (the collection view calls it once listings were trashed); skipped before the tab has a view. */
    fun refreshData() {
        // Same guard as the shared tab: without parentViewModel, reading viewModel would fail on
        // the parent check.
        if (isAdded && parentViewModel != null) viewModel.reload()
    }
}
