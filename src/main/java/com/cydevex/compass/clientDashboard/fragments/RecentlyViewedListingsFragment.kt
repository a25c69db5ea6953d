/*
 * Lists the user's recently viewed listings, reusing the pill collection screen with its own view
 * model, title and analytics. The chip shimmer is hidden because this screen shows no chips.
 * Tapping a listing launches the listing detail activity through the base class's launcher. When
 * the navigation arguments carry a listingId, the first load goes straight to that listing's
 * detail.
 */
package com.cydevex.compass.clientDashboard.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cydevex.compass.R
import com.cydevex.compass.clientDashboard.viewModels.RecentlyViewedListingsViewModel
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity
import com.cydevex.router.models.nav.ListingDetailActivityNavData
import unnamed.DashboardAnalytics
import unnamed.AppComponent
import unnamed.ViewModelFactory
import unnamed.RecentlyViewedListingsFragmentArgs
import unnamed.recentlyViewedListingsViewModel

class RecentlyViewedListingsFragment: BaseListingPillCollectionFragment() {

    private val navArgs by navArgs<RecentlyViewedListingsFragmentArgs>()

    /**
     * The view model takes no navigation arguments, so the list depends only on what
     * recentlyViewedListingsViewModel supplies.
     */
    override val viewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            AppComponent.from(requireContext()).recentlyViewedListingsViewModel()
        })[RecentlyViewedListingsViewModel::class.java]
    }

    override fun onToolbarSetup() {
        super.onToolbarSetup()
        binding.toolbar.setTitle(context?.getString(R.string.recently_viewed))
    }

    override fun onViewsReady() {
        super.onViewsReady()
        binding.shimmerChips.root.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning to this screen from the back stack, which
        // recreates the view, logs another page load.
        trackViewed()
    }

    private fun trackViewed() {
        // The first value is "consumer_dashboard" when dealId is null or empty, otherwise
        // "client_dashboard".
        DashboardAnalytics.trackPageLoad(
            if (navArgs.dealId.isNullOrEmpty()) "consumer_dashboard" else "client_dashboard",
            navArgs.productPath,
            viewModel.currentUserId,
            navArgs.dealId,
            navArgs.agentId
        )
    }

    /**
     * Nothing happens when launchDetailScreenContract is null. If the listings are not loaded or
     * the position is out of range, listingId is null and an empty string is sent as "listing_id".
     * For example, position 5 in a four-item list yields "".
     */
    override fun onListingClicked(position: Int) {
        launchDetailScreenContract?.let {
            val intent = Intent(context, ListingDetailV2Activity::class.java)
            val listingId = viewModel.listings.value?.let { resource ->
                resource.data?.getOrNull(position)?.listing?.listingIDSHA
            }
            intent.putExtra("listing_id", listingId ?: "")
            // The result callback is empty, so whatever the detail screen returns is ignored.
            it.launch(intent) {
            }
        }
    }

    override fun setupAdditional() {
    }

    override val listingItemType: Int
        get() = 1

    /**
     * Only when listingId is present (a recently viewed link to one home) does this jump straight
     * to that listing's detail and mark the initial load done. Otherwise the flag is left unchanged.
     */
    override fun onFirstLoad() {
        navArgs.listingId?.let {
            findNavController().navigate(
                RecentlyViewedListingsDirections.toListingDetailActivity(
                    ListingDetailActivityNavData(
                        listingId = it
                    )
                )
            )
            initialLoadDone = true
        }
    }
}
