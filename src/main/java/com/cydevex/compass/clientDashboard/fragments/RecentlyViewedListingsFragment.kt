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
import unnamed.AnalyticsTracker
import unnamed.AppComponent
import unnamed.FragmentViewModelFactory
import unnamed.RecentlyViewedListingsFragmentArgs
import unnamed.recentlyViewedListingsViewModel

class RecentlyViewedListingsFragment: BaseListingPillCollectionFragment() {

    private val navArgs by navArgs<RecentlyViewedListingsFragmentArgs>()

    override val viewModel by lazy {
        ViewModelProvider(this, FragmentViewModelFactory {
            AppComponent.from(requireContext()).recentlyViewedListingsViewModel()
        })[RecentlyViewedListingsViewModel::class.java]
    }

    override fun onToolbarSetup() {
        super.onToolbarSetup()
        binding.toolbar.setTitle(context?.getString(R.string.recently_viewed))
    }

    override fun onViewsReady() {
        super.onViewsReady()
        // The chip shimmer is never used on this screen, so it is hidden outright.
        binding.shimmerChips.root.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackViewed()
    }

    private fun trackViewed() {
        // The first value is "consumer_dashboard" when productPath is null or empty, otherwise
        // "client_dashboard".
        AnalyticsTracker.trackViewed(
            if (navArgs.productPath.isNullOrEmpty()) "consumer_dashboard" else "client_dashboard",
            navArgs.referringProductPath,
            viewModel.getSourceId(),
            navArgs.productPath,
            navArgs.agentId
        )
    }

    override fun onListingClicked(position: Int) {
        // Nothing happens if the launcher is not available.
        launchDetailScreenContract?.let {
            val intent = Intent(context, ListingDetailV2Activity::class.java)
            // Null when listings are not loaded or the position is out of range, because getOrNull
            // returns null. In that case "" is sent as the listing id.
            val listingId = viewModel.getListings()?.value?.let { resource ->
                resource.data?.getOrNull(position)?.cardData?.id
            }
            intent.putExtra("listing_id", listingId ?: "")
            it.launch(intent) {
            }
        }
    }

    override fun setupAdditional() {
    }

    override val listingItemType: Int
        get() = 1

    /**
     * Only when dealId is present does this jump straight to listing detail, passing dealId as
     * listingId, and mark the initial load done. Otherwise the flag is left unchanged.
     */
    override fun onFirstLoad() {
        navArgs.dealId?.let {
            findNavController().navigate(
                RecentlyViewedListingsDirections.openListingDetail(
                    ListingDetailActivityNavData(
                        listingId = it
                    )
                )
            )
            isInitialLoadDone = true
        }
    }
}
