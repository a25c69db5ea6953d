/*
 * Handles taps on classic listing cards for BuildingActivity. The secondary and delete actions do
 * nothing.
 */
package com.cydevex.compass.activities.map

import com.cydevex.compass.adapters.ListingCardHolder
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel

class ListingCardActions(private val activity: BuildingActivity) : ListingCardHolder.Listener {
    override fun onSecondaryActionClicked(vm: ListingCardViewModel, position: Int) {
        // Not implemented
    }

    override fun onDeleteClicked(vm: ListingCardViewModel, position: Int) {
        // Not implemented
    }

    override fun onSaveClicked(vm: ListingCardViewModel, position: Int) {
        val isAgent: Boolean = activity.viewModel.userState.value?.isAgent ?: false

        // For agents, save toggles multi-select instead of saving, and the bottom bar then saves
        // or shares the whole selection.
        if (isAgent) {
            activity.toggleListingSelection(vm)
        } else {
            // For non-agents, position and listing are set before saveListing so its result
            // handlers can mark this card saved.
            activity.selectedPosition = position
            activity.selectedListing = vm.listing
            activity.saveListing()
        }
    }

    override fun onCardClicked(vm: ListingCardViewModel, position: Int) {
        activity.openListingDetail(vm.listing, position)
    }
}
