/*
 * Shows a saved search's listings in a list and on a map, and lets the user star listings into
 * collections, change the sort order, and edit or delete the saved search. The navigation args
 * supply the saved search id and name to the view model and several analytics fields. Two
 * activity-result contracts run the add-to-collection and settings screens. Their results become
 * snackbars, toolbar changes and values written into the previous back-stack entry's saved state.
 * Sort choices arrive through either the SortResultListener callback or a "chips_result"
 * saved-state entry, and both paths end in the view model's setSortOrder.
 */
package com.cydevex.compass.clientDashboard.fragments

import com.cydevex.compass.activities.TabHostActivity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.search.search.SORT_ORDER
import com.cydevex.compass.R
import com.cydevex.compass.activities.collections.AddToCollectionActivity
import com.cydevex.compass.activities.savedSearches.SavedSearchSettingsActivity
import com.cydevex.compass.clientDashboard.utils.savedSearchSortSheetItems
import com.cydevex.compass.clientDashboard.viewModels.BaseListingsCollectionWithMapViewModel
import com.cydevex.compass.clientDashboard.viewModels.ClientSavedSearchViewModel
import com.cydevex.compass.common.models.RadioButtonSelectionNavData
import com.cydevex.compass.fragments.listings.SortResultsFragment
import com.cydevex.compass.fragments.savedSearches.SavedSearchFragmentDirections
import com.cydevex.compass.listingsAndBuildings.contracts.StartForResult
import com.cydevex.compass.models.ListUpdateInfo
import com.cydevex.designsystem.library.components.CompassToolbar
import com.cydevex.designsystem.library.enums.SnackBarType
import com.cydevex.router.CompassUniversalLink
import com.cydevex.router.models.nav.ClientDashboardNavData
import com.cydevex.router.models.nav.MapFragmentNavData
import com.cydevex.router.models.nav.SavedSearchFragmentNavData
import com.cydevex.router.models.nav.SortResultsFragmentNavData
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import unnamed.Analytics
import unnamed.AppComponent
import unnamed.SavedSearchFragmentArgs
import unnamed.ViewModelFactory
import unnamed.navigateSafely
import unnamed.orFalse
import unnamed.orZero
import com.cydevex.compass.factories.clientSavedSearchViewModel

/**
 * Builds on the shared list-and-map fragment. The view model it supplies also serves as the map
 * view model, so list and map read the same data.
 */
class ClientSavedSearchFragment : BaseListingsCollectionWithMapFragment(), SortResultsFragment.SortResultListener {
    /**
     * Read once on first access. When navData is null, the view model gets empty strings for id
     * and name, and the analytics fields and back-stack position fall back to null or zero.
     */
    private val navigationArgs: SavedSearchFragmentNavData? by lazy {
        val args: SavedSearchFragmentArgs by navArgs()
        args.navData
    }
    /**
     * Registered with the host activity's result registry under a fixed key on first access. If
     * the fragment has no activity at that moment, the value stays null and star clicks do
     * nothing.
     */
    private val addToCollectionContract by lazy {
        activity?.let {
            StartForResult(
                lifecycle,
                it.activityResultRegistry,
                "key_add_to_collection",
            )
        }
    }
    /**
     * Built the same way as the collection contract, under its own key. If it is null, the
     * settings menu item does nothing beyond clearing the map selection.
     */
    private val editSavedSearchContract by lazy {
        activity?.let {
            StartForResult(
                lifecycle,
                it.activityResultRegistry,
                "key_edit_saved_search",
            )
        }
    }
    /**
     * These two flags back usesCompactCards and showListingActions. Both start as false.
     */
    private var listEnabled = false
    private var mapEnabled = false

    /**
     * The factory lambda runs only when the provider has no cached instance for this fragment, so
     * the saved search id and name are read at that first creation.
     */
    override val viewModel: ClientSavedSearchViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory {
                AppComponent.from(requireContext()).viewModelFactory()
                    .clientSavedSearchViewModel(
                        navigationArgs?.savedSearchId.orEmpty(),
                        navigationArgs?.savedSearchName.orEmpty(),
                    )
            },
        ).get(ClientSavedSearchViewModel::class.java)
    }

    override val showListingActions: Boolean
        get() = mapEnabled

    override val mapNavData: MapFragmentNavData =
        MapFragmentNavData(
            mapButtons = arrayListOf("SATELLITE", "NEARBY"),
            isStarAvailable = true,
            product = "saved_search",
            productPath = "saved_search_map_card",
        )

    override val mapViewModel: BaseListingsCollectionWithMapViewModel
        get() = viewModel

    /**
     * Opens the add-to-collection screen for one listing. A null result means nothing was added,
     * and nothing happens. When shouldShowDetailPostResult is true, the call came from the map
     * card and only the card is refreshed. Otherwise index names a list row: for example, index 3
     * leads to selectListing(3) and notifyItemChanged(3).
     */
    private fun onStarClicked(selectedListing: ProcessedListing, shouldShowDetailPostResult: Boolean, index: Int) {
        addToCollectionContract?.let { callback ->
            val intent = Intent(context, AddToCollectionActivity::class.java)
            intent.putExtra("list_of_listings", arrayListOf(selectedListing))
            // The client flag is sent only when a deal id is present and non-empty.
            if (!navigationArgs?.dealId.isNullOrEmpty()) {
                intent.putExtra("is_client", true)
            }
            callback.launch(intent) { result ->
                if (result != null) {
                    if (shouldShowDetailPostResult) {
                        mapFragment?.refreshListingCard()
                        trackSearchEvent("saved_search_page", selectedListing.listingIDSHA, "map")
                    } else {
                        viewModel.selectListing(index)
                        adapter.notifyItemChanged(index)
                    }
                    // The snackbar's action opens the collection through a universal link, built
                    // from the board id and owner id returned in the result bundle.
                    showSnackBar(
                        R.string.add_to_board_confirmation,
                        SnackBarType.SUCCESS,
                        getString(R.string.view),
                    ) {
                        (activity as? TabHostActivity)?.openUniversalLink(
                            CompassUniversalLink.CDCollection(
                                ClientDashboardNavData(
                                    collectionId = result.getString("board_id"),
                                    boardOwnerId = result.getString("board_owner_id"),
                                ),
                            ),
                        )
                        trackSearchEvent("saved_search_page", selectedListing.listingIDSHA, "list")
                    }
                    // Tells the previous screen that the client dashboard needs a refresh.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("update_cd", true)
                }
            }
        }
    }

    /**
     * The index of -1 is never read, because passing true sends the result down the map-card
     * branch.
     */
    override fun onListingSelected(selectedListing: ProcessedListing) {
        onStarClicked(selectedListing, true, -1)
    }

    /**
     * isSaved is not used here. Every list update goes through the same add-to-collection flow.
     */
    override fun onListingUpdated(selectedListing: ProcessedListing, isSaved: Boolean, index: Int) {
        onStarClicked(selectedListing, false, index)
    }

    /**
     * A null bundle, or a missing or false flag, leaves the list untouched. Otherwise the row is
     * marked and redrawn, and the previous screen is told to refresh.
     */
    override fun onListingDetailResult(result: Bundle?, listingIDSHA: String, index: Int) {
        if (result?.getBoolean("added_to_collection", false) == true) {
            findNavController().previousBackStackEntry?.savedStateHandle?.set("update_cd", true)
            viewModel.selectListing(index)
            adapter.notifyItemChanged(index)
        }
    }

    override fun putListingExtras(intent: Intent, listingIDSHA: String) {
        intent.putExtra("product_path", "saved_search_list_card")
        intent.putExtra("feature", "saved_search")
    }

    override val usesCompactCards: Boolean
        get() = listEnabled

    /**
     * The sort chip picks a route by checking whether the current destination defines the action
     * to SortResultsFragment. If it does, the chosen order comes back through
     * onSortResultSelected. If it does not, a radio sheet opens under
     * "key_client_saved_search_sort", and its answer is handled in setupResultHandling.
     */
    override fun setUpSubToolbar() {
        super.setUpSubToolbar()
        binding.chipsSubToolbar.setOnChipItemClickListener { context, id ->
            when (id) {
                // In the Workspace tab the results sort through the search's sort sheet, which
                // reports the order to MainActivity (see onSortResultSelected).
                R.id.sort_chip -> if (findNavController().currentDestination?.getAction(R.id.action_saved_search_fragment_to_sort_results_fragment) != null) {
                    // Each sheet item's itemValue is parsed as an Int and looked up in SORT_ORDER.
                    // Values with no match are dropped by mapNotNull, and a non-numeric value
                    // makes toInt throw.
                    findNavController().navigate(SavedSearchFragmentDirections.actionSavedSearchFragmentToSortResultsFragment(SortResultsFragmentNavData(
                        javaClass.name, sortOrderSelected = viewModel.getSortOrder(),
                        sortOptions = savedSearchSortSheetItems(context, viewModel.getSortOrder()).mapNotNull { SORT_ORDER.ValueLookup.valueMap[it.itemValue.toInt()] })))
                } else {
                    findNavController().navigateSafely(
                        RadioSelectionDirections.openRadioSelectionSheet(
                            RadioButtonSelectionNavData(
                                context.getString(R.string.sort),
                                savedSearchSortSheetItems(
                                    context,
                                    viewModel.getSortOrder(),
                                ),
                                true,
                                "key_client_saved_search_sort",
                            ),
                        ),
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * resultCode and requestingClassname are ignored. Any sort result simply replaces the view
     * model's order.
     */
    override fun onSortResultSelected(resultCode: Int, sortOrder: SORT_ORDER, requestingClassname: String) = viewModel.setSortOrder(sortOrder)

    /**
     * Every item click goes to onSettingsMenuItemClicked, and its Boolean decides whether the
     * click is consumed.
     */
    override fun setupMenu() {
        binding.toolbar.apply {
            inflateMenu(R.menu.saved_search_listings_toolbar_menu)
            setOnMenuItemClickListener {
                return@setOnMenuItemClickListener onSettingsMenuItemClicked(this, it)
            }
        }
    }

    private fun onSettingsMenuItemClicked(
        toolbar: CompassToolbar,
        menuItem: MenuItem,
    ): Boolean {
        // Returns true only for the settings item. Other items return false, so they are not
        // treated as handled here.
        when (menuItem.itemId) {
            R.id.action_saved_search_settings -> {
                mapFragment?.clearSelection()
                // If the saved search data has not loaded yet, the settings screen is not opened.
                viewModel.savedSearchData.value?.let { search ->
                    editSavedSearchContract?.let { callback ->
                        val intent = Intent(toolbar.context, SavedSearchSettingsActivity::class.java)
                        intent.putExtra("saved_search_id", search._id)
                        intent.putExtra("saved_search_name", search.name)
                        callback.launch(intent) { result ->
                            val isEdited = result?.getBoolean("saved_search_edited", false).orFalse()
                            val isDeleted = result?.getBoolean("saved_search_deleted", false).orFalse()
                            // Edited is checked before deleted. An edit renames the toolbar and
                            // reports ListUpdateInfo(2, position). A delete reports
                            // ListUpdateInfo(1, position) and pops this screen. Both also set
                            // "update_cd". The position falls back to 0 when navigation args are
                            // missing.
                            if (isEdited) {
                                binding.toolbar.setTitle(result?.getString("saved_search_updated_name") ?: "")
                                toolbar.findNavController().previousBackStackEntry
                                    ?.savedStateHandle
                                    ?.let { handle ->
                                        handle.set(
                                            "saved_search_updated",
                                            ListUpdateInfo(2, navigationArgs?.position.orZero()),
                                        )
                                        handle.set("update_cd", true)
                                    }
                            } else if (isDeleted) {
                                toolbar.findNavController().previousBackStackEntry
                                    ?.savedStateHandle
                                    ?.let { handle ->
                                        handle.set(
                                            "saved_search_updated",
                                            ListUpdateInfo(1, navigationArgs?.position.orZero()),
                                        )
                                        handle.set("update_cd", true)
                                    }
                                toolbar.findNavController().popBackStack()
                            }
                        }
                    }
                }
                return true
            }
            else -> return false
        }
    }

    override fun setupObservables() {
        // Fires for every value written under "update_cd", including false. While map search is
        // on it sets needsMapRecenter so the next cluster result re-zooms. A true
        // value also refetches and passes the flag one entry further back, so every earlier screen
        // refreshes too.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("update_cd")
            ?.observe(
                viewLifecycleOwner,
                Observer {
                    if (viewModel.mapSearchEnabled) needsMapRecenter = true
                    if (it) {
                        viewModel.fetchListings(false)
                        findNavController().previousBackStackEntry
                            ?.savedStateHandle
                            ?.set("update_cd", true)
                        // Clearing the key after handling means a later view recreation does not
                        // read the stale true and refetch again.
                        findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>("update_cd")
                    }
                },
            )

        // The toolbar shows the saved search's name.
        viewModel.title.observe(viewLifecycleOwner) { binding.toolbar.title = it }

        // Markers are replaced on every emission. A re-zoom happens only when the list is
        // non-empty and a recenter is pending, and the flag is cleared so later updates keep the
        // user's viewport.
        viewModel.mapClusterResults.observe(viewLifecycleOwner, Observer {
            mapFragment?.updateMarkers(it)
            if (!it.isNullOrEmpty() && needsMapRecenter) {
                mapFragment?.mapController?.zoomToFitMarkers()
                needsMapRecenter = false
            }
        })
    }

    /**
     * Only results tagged with this fragment's sort key are acted on. Other keys in the shared
     * "chips_result" entry are ignored.
     */
    override fun setupResultHandling() {
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Pair<String, List<String>>>(
            "chips_result",
        )?.observe(viewLifecycleOwner, Observer { result ->
            when (result.first) {
                "key_client_saved_search_sort" -> {
                    // The sheet's first value must be a decimal integer string that
                    // SORT_ORDER's value lookup understands. An empty result list falls back to
                    // BOARD_MOST_RECENT.
                    val sortOrder =
                        result.second.getOrNull(0)?.let { sortString ->
                            SORT_ORDER.ValueLookup.valueMap[sortString.toInt()]
                        } ?: SORT_ORDER.BOARD_MOST_RECENT
                    viewModel.setSortOrder(
                        sortOrder
                    )
                }
            }
        })
    }

    /**
     * The map is reset on every call. The location and shape observers are registered only if a
     * recenter is pending at that moment, so a setup without a pending recenter never fits the map
     * to the search area.
     */
    override fun setupMapBindings() {
        mapFragment?.resetMap()
        if (needsMapRecenter) {
            viewModel.locationsData.observe(
                viewLifecycleOwner,
                Observer { searchResults ->
                    searchResults ?: return@Observer
                    // Each emission adds a new subscription on the map controller. The block runs
                    // on the main dispatcher, where it draws boundaries and fits the camera.
                    mapFragment?.let { mapFragment ->
                        mapFragment.mapController.subscribe(Dispatchers.Main, {
                            // With no boundaries, the flag stays set, so the next non-empty
                            // cluster result does the zoom instead.
                            if (searchResults.boundaries.isEmpty()) {
                                needsMapRecenter = true
                            } else {
                                mapFragment.showBoundaries(searchResults.boundaries)
                                mapFragment.fitBounds(searchResults.latLngs)
                                needsMapRecenter = false
                            }
                        })
                    }
                },
            )

            // Shape locations fit the map to the listing coordinates instead of to boundary
            // polygons. An empty list is skipped before subscribing.
            viewModel.shapesData.observe(
                viewLifecycleOwner,
                Observer { locations ->
                    if (locations.isEmpty()) {
                        return@Observer
                    }
                    mapFragment?.let { mapFragment ->
                        mapFragment.mapController.subscribe(Dispatchers.Main, {
                            if (locations.isEmpty()) {
                                needsMapRecenter = true
                            } else {
                                mapFragment.showLocations(locations)
                                // Locations missing either latitude or longitude are left out. For
                                // example, three locations with one lacking a longitude give a fit
                                // over two points.
                                val listingLatLngs = locations.mapNotNull { loc ->
                                    val lat = loc.latitude
                                    val lng = loc.longitude
                                    if (lat != null && lng != null) LatLng(lat, lng) else null
                                }
                                mapFragment.fitBounds(listingLatLngs)
                                needsMapRecenter = false
                            }
                        })
                    }
                },
            )
        }
    }

    /**
     * Listing views are reported as a "share" step, with the listing id and the view type passed
     * straight through.
     */
    override fun trackListingView(listingId: String?, selectedView: String) {
        trackSearchEvent("share", listingId, selectedView)
    }

    /**
     * All events share the "saved_search" flow and screen name. userType is "client" when a deal
     * id is present, and "consumer" when it is null or empty, so the same listing reports
     * differently depending on how the screen was opened.
     */
    private fun trackSearchEvent(event: String, listingId: String?, viewType: String?) {
        Analytics.trackFlowAction(
            appFlow = "saved_search",
            appFlowStep = event,
            screenName = "saved_search_page",
            referringProductName = navigationArgs?.referringProductPath,
            listingId = listingId,
            clientId = navigationArgs?.userId,
            referringProduct = navigationArgs?.referringProduct,
            userType = if (navigationArgs?.dealId.isNullOrEmpty()) "consumer" else "client",
        )
    }
}
