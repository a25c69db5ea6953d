package com.cydevex.compass.clientDashboard.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.cydevex.corelibrary.models.Resource
import unnamed.ChipItem
import unnamed.ClientListingModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base view model for a listings collection filtered by selectable pill chips.
 */
abstract class BasePillListingsViewModel : ViewModel() {

    /**
     * Starts as an empty, non-null list, so updates before chips load leave it empty.
     */
    open val chips = MutableLiveData<List<ChipItem>>(emptyList())

    /**
     * Starts at the first pill.
     */
    var pillIndex: Int = 0

    abstract fun fetchListings(reset: Boolean = false, offset: Int = 0, limit: Int = 25)

    abstract val hasMorePages: Boolean

    abstract val listings: LiveData<Resource<MutableList<ClientListingModel>?>>
    abstract val loadingState: LiveData<Boolean>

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
        // Only the chip with a matching id changes. If none matches, an equal list is emitted
        // again. index and enabled are always overwritten, with 0 and true when omitted.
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
     * Lazy because listings is abstract and set by the subclass after this constructor runs. True
     * only for a successful, empty load.
     */
    val showEmptyView by lazy {
        listings.map {
            it.data.isNullOrEmpty() && it.status == Resource.Status.SUCCESS
        }
    }

    companion object
}
