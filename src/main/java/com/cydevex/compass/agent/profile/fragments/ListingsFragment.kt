/*
 * Shows one side of an entity's listings as a paged list of cards. create packs the side's filters
 * into the arguments bundle, and the lazily built view model reads them back under the same keys,
 * so the two must stay in step. The view model's resource drives the loading indicator and, on
 * success, the whole card list. A scroll listener asks it for the next page. Tapping a card starts
 * the listing detail activity.
 */
package com.cydevex.compass.agent.profile.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.soup.models.ContactType
import apiv3.gen.soup.models.ListingStatus
import apiv3.gen.soup.models.Period
import com.cydevex.compass.R
import com.cydevex.compass.agent.profile.models.EntityInfo
import com.cydevex.compass.agent.profile.viewModels.ProfileListingsViewModel
import com.cydevex.compass.common.adapters.AgentListingsAdapter
import unnamed.profileListingsViewModel
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity
import com.cydevex.corelibrary.models.Resource
import java.io.Serializable
import unnamed.AppComponent
import unnamed.ViewModelFactory

/**
 * One side (seller or buyer) of an entity's listings, a page of the recent listings pager: every
 * listing of the side as a card, the next page loaded when the last card shows.
 */
class ListingsFragment : Fragment() {

    /**
     * The first use (in onViewCreated or the scroll listener) builds it; ViewModelProvider keeps
     * one instance per fragment, so the factory runs only when none exists yet.
     */
    private val viewModel: ProfileListingsViewModel by lazy {
        val args = requireArguments()
        // contact_type and time_period are cast with as and would throw if missing; create always
        // writes them, since those parameters are non-null. locations and listing_status use as?
        // and come back null when absent.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        ViewModelProvider(
            this,
            ViewModelFactory {
                // The keys here are the ones create writes.
                AppComponent.from(requireContext()).profileListingsViewModel(
                    args.getSerializable("contact_type") as ContactType,
                    args.getParcelable("entity_info"),
                    args.getSerializable("locations") as? Map<String, Int>,
                    args.getSerializable("time_period") as Period,
                    args.getSerializable("listing_status") as? ListingStatus,
                    args.getString("location"),
                )
            },
        )[ProfileListingsViewModel::class.java]
    }

    /** The side's listing cards (the app's agent listings adapter): a tap on a card or its photo opens the listing. */
    private val adapter: AgentListingsAdapter = AgentListingsAdapter { position ->
        val listing = adapter.currentList.getOrNull(position) ?: return@AgentListingsAdapter
        // The detail screen gets the listing's SHA id and its property id as extras.
        startActivity(
            Intent(requireContext(), ListingDetailV2Activity::class.java)
                .putExtra("listing_id", listing.listingIDSHA)
                .putExtra("property_id", listing.compassPropertyID)
        )
    }

    /** The list size at which the next page was last asked for (0: none yet). */
    private var requestedAt = 0

    /**
     * Inflated without attaching; the fragment container attaches the view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_profile_listings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.rv_listings)
        val loading = view.findViewById<View>(R.id.loading)
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
        // The list and the indicator are looked up once here, and the listener and observer below
        // capture them.
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A full last page means there may be more: ask for the next one once.
                val size = adapter.itemCount
                // Example: 30 cards at the bottom gives 30 % 30 == 0 and requestedAt 0, so page 1
                // is asked for. At 60 cards, page 2 is asked for. A short page such as 75 cards
                // stops paging. If a page adds nothing, the size stays equal to requestedAt, so no
                // repeat request is sent.
                if (!recyclerView.canScrollVertically(1) && size > 0 && size % PAGE_SIZE == 0 && size != requestedAt) {
                    // Recorded before the call, so scroll events during the load don't ask for the
                    // same page again.
                    requestedAt = size
                    viewModel.getListings(page = size / PAGE_SIZE, reset = false)
                }
            }
        })
        // Tied to viewLifecycleOwner, so observing stops when the view is destroyed rather than
        // the fragment.
        viewModel.resource.observe(viewLifecycleOwner) { resource ->
            loading.isVisible = resource.status == Resource.Status.LOADING
            // Loading and error keep the current cards. Success replaces them, and a null result
            // clears the list. Items that are not ProcessedListing are dropped.
            if (resource.status == Resource.Status.SUCCESS) {
                adapter.submitList(resource.data.orEmpty().filterIsInstance<ProcessedListing>())
            }
        }
    }

    companion object {
        /**
         * The scroll check treats a list size that is a multiple of this as a full last page.
         */
        private const val PAGE_SIZE = 30

        fun create(
            initialContactType: ContactType,
            entityInfo: EntityInfo?,
            locations: Map<String, Int>?,
            timePeriod: Period,
            listingStatus: ListingStatus?,
            location: String?,
        ) = ListingsFragment().apply {
            arguments = Bundle().apply {
                putSerializable("contact_type", initialContactType)
                putParcelable("entity_info", entityInfo)
                // Copied into a HashMap, because the Map interface itself is not Serializable.
                putSerializable("locations", locations?.let { HashMap(it) as Serializable })
                putSerializable("time_period", timePeriod)
                // May be null, which ListingsFragment reads back as null through as?.
                putSerializable("listing_status", listingStatus)
                putString("location", location)
            }
        }
    }
}
