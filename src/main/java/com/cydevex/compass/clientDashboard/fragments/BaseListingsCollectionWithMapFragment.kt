/*
 * An abstract base for listing screens that switch between a list and a map hosted as a child
 * fragment. The sub-toolbar's end button flips the view model's mapSearchEnabled flag. It then
 * shows either the recycler view or the map container and asks for listings for that mode. Camera
 * moves and marker taps go to the view model for clusters and pin details, and observers on
 * listings and pinDetails push the results back to the map. Subclasses supply the view models, the
 * map's nav data and the setup hooks run from onToolbarReady and onFragmentReady.
 */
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
import com.google.android.gms.maps.model.CameraPosition
import unnamed.ListingNavigator

abstract class BaseListingsCollectionWithMapFragment : BaseListingsCollectionFragment(),
    MapFragment.MapListener,
    MapFragment.ListingListener {

    /**
     * Every camera move requests clusters for the map's current query, which is null when no map
     * fragment is attached.
     */
    override fun onMapMoved(event: CameraPosition?) {
        viewModel.fetchMapClusters(mapFragment?.getMapSearchQuery())
    }

    abstract override val viewModel: BaseListingsCollectionWithMapViewModel
    abstract val mapNavData: MapFragmentNavData
    abstract val mapViewModel: BaseListingsCollectionWithMapViewModel

    // When set, every successful listings load also refreshes the map.
    var needsMapRefresh = false
    var needsMapRecenter = true

    /** Joins the map (now in place) to the screen's data. */
    abstract fun setupMapBindings()

    abstract fun setupMenu()

    abstract fun setupObservables()

    abstract fun setupResultHandling()

    override fun onToolbarReady() = setupMenu()

    override fun onFragmentReady() {
        setupObservables()
        setupResultHandling()
    }

    /**
     * This is looked up by tag on each access rather than stored, so it is null until setupMap has
     * committed the fragment.
     */
    val mapFragment: MapFragment?
        get() = childFragmentManager.findFragmentByTag(MAP_FRAGMENT_TAG) as? MapFragment

    fun setupMap() {
        // The transaction is skipped when a fragment with this tag already exists, so toggling
        // back to the map does not add a second one.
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
            // The commit runs at once so that setupMapBindings can already find the map through
            // mapFragment.
            childFragmentManager.executePendingTransactions()
        }

        // This runs on every call, including when the map fragment already existed.
        setupMapBindings()
    }

    private fun showMap() {
        setupMap()
        binding.run {
            recyclerView.isVisible = false
            flcMapContainer.isVisible = true
            chipsSubToolbar.endButtonText = R.string.list
        }
        viewModel.refreshListings(R.id.sort_chip, isListVisible = false)
    }

    override fun onMarkerSelected(mapMarkerViewModel: MapMarkerViewModel) {
        viewModel.loadPinDetails(mapMarkerViewModel)
    }

    override fun onViewsReady() = setUpSubToolbar()

    open fun setUpSubToolbar() {
        binding.chipsSubToolbar.run {
            // The label names the view the user will switch to: "list" while the map shows and
            // "map" while the list shows.
            endButtonText = if (viewModel.mapSearchEnabled) R.string.list else R.string.map
            setEndButtonOnClickAction {
                if (viewModel.mapSearchEnabled) {
                    binding.run {
                        recyclerView.isVisible = true
                        flcMapContainer.isVisible = false
                        mapToggleButton.isEnabled = true
                    }
                    // The flag changes here, after the views, so the next click takes the other
                    // branch.
                    viewModel.mapSearchEnabled = false
                    endButtonText = R.string.map
                    viewModel.refreshListings(R.id.sort_chip, isListVisible = true)
                } else {
                    showMap()
                    // The toggle button stays disabled while the map is visible and is enabled
                    // again on the way back to the list.
                    binding.mapToggleButton.isEnabled = false
                    viewModel.mapSearchEnabled = true
                }
            }
        }
    }

    override fun onListingSelected(listing: ProcessedListing) {
        // This explicitly picks MapFragment.ListingListener's default implementation.
        super<MapFragment.ListingListener>.onListingSelected(listing)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the view is recreated with map mode already on, the map is restored instead of the
        // list.
        if (viewModel.mapSearchEnabled) {
            showMap()
            binding.mapToggleButton.isEnabled = false
        }

        viewModel.listings.observe(viewLifecycleOwner) { resListings ->
            when (resListings.status) {
                Resource.Status.SUCCESS -> {
                    if (needsMapRefresh) {
                        viewModel.fetchMapClusters(mapFragment?.getMapSearchQuery())
                        mapFragment?.refreshMarkers()
                        mapFragment?.refreshMap()
                    }
                }

                Resource.Status.ERROR -> {
                    binding.bannerError.show()
                }

                else -> {
                    // For any status other than SUCCESS or ERROR, the sub-toolbar is shown, but
                    // only in map mode.
                    if (viewModel.mapSearchEnabled)
                        binding.chipsSubToolbar.isVisible = true
                }
            }
        }

        viewModel.pinDetails.observe(viewLifecycleOwner) {
            // Each pin-detail result from loadPinDetails is drawn on the map as a route.
            mapFragment?.showRoute(it)
        }
    }

    override fun openListingDetail(listing: ProcessedListing) {
        ListingNavigator.navigateToListing(context, listing, viewModel.listingExtras(listing.listingIDSHA), null)
        trackListingView(listing.listingIDSHA, "map")
    }

    companion object {
        private const val MAP_FRAGMENT_TAG = "fragment_map"
    }
}
