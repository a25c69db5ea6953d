package com.cydevex.compass.clientDashboard.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.compass.R
import com.cydevex.compass.clientDashboard.viewModels.BaseListingsCollectionWithMapViewModel
import com.cydevex.compass.fragments.map.MapFragment
import com.cydevex.corelibrary.models.Resource
import com.cydevex.router.models.nav.MapFragmentNavData
import com.cydevex.uilibrary.viewmodels.MapMarkerViewModel
import unnamed.ListingNavigator
import unnamed.MapState

abstract class BaseListingsCollectionWithMapFragment : BaseListingsCollectionFragment(),
    MapFragment.MapListener,
    MapFragment.ListingListener {

    override fun onMapStateChanged(mapState: MapState?) {
        // Every map state change refetches clusters; the query is null while no map fragment is
        // attached.
        viewModel.fetchMapClusters(mapFragment?.getMapSearchQuery())
    }

    abstract val viewModel: BaseListingsCollectionWithMapViewModel
    abstract val mapNavData: MapFragmentNavData

    // When set, every successful listings load also refreshes the map.
    var shouldRefreshMap = false
    var isFirstLoad = true

    abstract fun onMapReady()

    val mapFragment: MapFragment?
        get() = childFragmentManager.findFragmentByTag(MAP_FRAGMENT_TAG) as? MapFragment

    fun setupMap() {
        // Adds the map only once, so a restored or earlier map fragment is reused instead of
        // stacking a second copy in the container.
        if (childFragmentManager.findFragmentByTag(MAP_FRAGMENT_TAG) == null) {
            childFragmentManager.commit {
                setReorderingAllowed(true)
                replace(
                    R.id.flc_map_container,
                    MapFragment::class.java,
                    Bundle().apply {
                        putParcelable("data", mapNavData)
                    },
                    MAP_FRAGMENT_TAG
                )
            }
            // Runs the commit now so the mapFragment lookup already finds the new fragment when
            // onMapReady runs.
            childFragmentManager.executePendingTransactions()
        }

        // Called on every setup, including when the map fragment already existed.
        onMapReady()
    }

    private fun showMap() {
        setupMap()
        binding.run {
            rvListings.isVisible = false
            flcMapContainer.isVisible = true
            chipsSubToolbar.setEndButtonText(R.string.list)
        }
        viewModel.refreshListings(R.id.sort_chip, isListVisible = false)
    }

    override fun onMarkerSelected(mapMarkerViewModel: MapMarkerViewModel) {
        viewModel.loadPinDetails(mapMarkerViewModel)
    }

    override fun onViewsReady() {
        binding.chipsSubToolbar.run {
            setEndButtonText(if (viewModel.isMapSearchEnabled) R.string.list else R.string.map)
            setEndButtonOnClickAction {
                if (viewModel.isMapSearchEnabled) {
                    binding.run {
                        rvListings.isVisible = true
                        flcMapContainer.isVisible = false
                        mapToggleButton.isEnabled = true
                    }
                    viewModel.isMapSearchEnabled = false
                    setEndButtonText(R.string.map)
                    viewModel.refreshListings(R.id.sort_chip, isListVisible = true)
                } else {
                    showMap()
                    // The toggle stays disabled while the map shows and is re-enabled on return to
                    // the list.
                    binding.mapToggleButton.isEnabled = false
                    viewModel.isMapSearchEnabled = true
                }
            }
        }
    }

    override fun onListingSelected(listing: ProcessedListing?) {
        // The qualified call uses the ListingListener default implementation.
        super<MapFragment.ListingListener>.onListingSelected(listing)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The map mode flag lives in the view model, so a recreated view reopens in map mode.
        if (viewModel.isMapSearchEnabled)
            showMap()

        viewModel.listings.observe(viewLifecycleOwner) { resListings ->
            when (resListings.status) {
                Resource.Status.SUCCESS -> {
                    // Without this flag, a successful listings load leaves clusters and markers
                    // unchanged.
                    if (shouldRefreshMap) {
                        viewModel.fetchMapClusters(mapFragment?.getMapSearchQuery())
                        mapFragment?.refreshMarkers()
                        mapFragment?.refreshMap()
                    }
                }

                Resource.Status.ERROR -> {
                    binding.bannerError.setShown()
                }

                else -> {
                    // Any status other than success or error shows the chips toolbar while in map
                    // mode.
                    if (viewModel.isMapSearchEnabled)
                        binding.chipsSubToolbar.isVisible = true
                }
            }
        }

        viewModel.pinDetails.observe(viewLifecycleOwner) {
            mapFragment?.showRoute(it)
        }
    }

    override fun openListingDetail(listing: ProcessedListing) {
        ListingNavigator.openDetail(context, listing, viewModel.resolveUrl(listing.listingIdSha), null)
        trackListingView(listing.listingIdSha, "map")
    }

    companion object {
        private const val MAP_FRAGMENT_TAG = "fragment_map"
    }
}
