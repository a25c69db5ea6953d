package com.cydevex.compass.clientDashboard.viewModels

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import apiv3.gen.collections.common.listingshowing.ListingShowing
import com.cydevex.corelibrary.models.Resource
import unnamed.ChipItem
import unnamed.ClientListingModel
import androidx.lifecycle.MutableLiveData
import unnamed.ListingAndBuildingUrlFactory
import androidx.lifecycle.ViewModel

/**
 * Shared state for listing collections: paged listings, filter chips and in-place edits of single
 * listings.
 */
abstract class BaseListingsCollectionViewModel(val listingAndBuildingUrlFactory: ListingAndBuildingUrlFactory) : ViewModel() {

    abstract val chips: MutableLiveData<List<ChipItem>?>

    // State
    var page = 0
    abstract val hasMorePages: Boolean

    abstract val listings: LiveData<Resource<MutableList<ClientListingModel>?>>
    abstract val loadingState: LiveData<Boolean>

    abstract val errorState: LiveData<String?>

    abstract fun liveDataFor(key: String): LiveData<Any?>

    abstract fun fetchListings(reset: Boolean = false, offset: Int = 0, limit: Int = 24)

    /**
     * Marks the listing's new-match state as seen where the list keeps one; the value is true once
     * it is recorded. A list that keeps no new-match state records nothing (false).
     */
    open fun markListingAsSeen(listingIdSHA: String): LiveData<Boolean> = MutableLiveData(false)

    /** Extras a listing's detail screen gets from this list: the listing's web address. */
    fun listingExtras(listingIdSHA: String?): Bundle = Bundle().apply {
        putString("listing_url", resolveUrl(listingIdSHA))
    }


    /**
     * A null url gives an empty string without calling the factory.
     */
    fun resolveUrl(url: String?): String {
        return url?.let(listingAndBuildingUrlFactory::buildUrl).orEmpty()
    }

    /**
     * Lazy because listings is abstract and set by the subclass after this constructor runs.
     * Mapping it eagerly here would read it before it is initialised.
     */
    val showEmptyView by lazy {
        listings.map {
            // True only for a successful load with null or empty data, so loading and error states
            // never show the empty view.
            it.data.isNullOrEmpty() && it.status == Resource.Status.SUCCESS
        }
    }

    /**
     * Updates the chips list in the view model.
     *
     * This function allows you to update the `chips` live data when new chip data is available.
     *
     * @param id The ID of the chip to update.
     * @param name The new name for the chip. If null, the name will remain unchanged.
     * @param count The new count for the chip. If null, the count will remain unchanged.
     * @param index The new index for the chip.
     * @param isSelected The new selected state for the chip. If null, the selected state will remain unchanged.
     * @param enabled The new enabled state for the chip.
     */
    fun updateChipsList(
        id: Int,
        name: String? = null,
        count: Int? = null,
        index: Int = 0,
        isSelected: Boolean? = null,
        enabled: Boolean = true
    ) {
        // A null chips value becomes an empty list. index and enabled are always overwritten, with
        // 0 and true when omitted.
        chips.value = chips.value?.map { chip ->
            if (chip.id == id) {
                chip.copy(
                    text = name ?: chip.text,
                    count = count ?: chip.count,
                    index = index,
                    selected = isSelected ?: chip.selected,
                    enabled = enabled,
                )
            } else {
                chip
            }
        }?.toMutableList() ?: emptyList()
    }

    /**
     * Mutates the listing in place, so no new value is emitted to observers. An out-of-range
     * position is ignored.
     */
    fun updateListingFlags(
        numberOfComments: Int,
        hasUnreadComments: Boolean,
        itemPosition: Int
    ) {
        (listings.value?.data?.getOrNull(itemPosition))?.apply {
            this.numberOfComments = numberOfComments
            this.hasUnreadComments = hasUnreadComments
        }
    }

    fun clearListingState(position: Int) {
        // -1 is ignored, and so is any other position outside the loaded data.
        if (position == -1) return
        (listings.value?.data?.getOrNull(position))?.apply {
            isNewMatch = false
        }
    }

    fun setListingShowing(showingObject: ListingShowing?, position: Int) {
        if (position == -1) {
            return
        }
        val listing = listings.value?.data?.getOrNull(position)
        listing?.tourInfo = showingObject
    }

    companion object
}
