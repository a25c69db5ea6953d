/*
 * Loads a paged list of listings for one entity and keeps the filter chips shown above it.
 * Changing selectedPeriod, listingStatus or location reloads from page 0, while getListings(page,
 * reset = false) appends a further page of 30 to the current data. Each reset bumps a generation
 * counter, and a response is applied only if no reset happened while it was in flight. Chips are
 * built once from the constructor values and then edited through updateChip.
 */
package com.cydevex.compass.agent.profile.viewModels

import androidx.annotation.IdRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiv3.gen.soup.models.ContactType
import apiv3.gen.soup.models.ListingStatus
import apiv3.gen.soup.models.Period
import com.cydevex.compass.R
import com.cydevex.compass.agent.data.repositories.SoupRepository
import com.cydevex.compass.agent.profile.models.EntityInfo
import com.cydevex.corelibrary.models.Resource
import kotlinx.coroutines.launch
import unnamed.ChipItem
import unnamed.TimePeriodUtils
import unnamed.labelRes

class ProfileListingsViewModel(
    private val contactType: ContactType,
    private val entityInfo: EntityInfo?,
    private val filters: Map<String, Int>?,
    val initialTimePeriod: Period,
    listingStatus: ListingStatus?,
    location: String?,
    private val soupRepository: SoupRepository
) : ViewModel() {
    /**
     * Starts as loading so observers show progress before the first response; if entityInfo is
     * null it never leaves this state.
     */
    private val resourceData = MutableLiveData<Resource<List<Any>>>(Resource.loading())

    // Bumped on every reset so responses for an earlier filter are dropped.
    private var listingsGeneration = 0

    val resource: LiveData<Resource<List<Any>>> = resourceData

    /**
     * Constructor values reach the backing fields directly, so these setters run only on later
     * changes, and an equal value returns early to avoid a duplicate reload.
     */
    var selectedPeriod: Period = initialTimePeriod
        set(value) {
            if (field == value) return
            field = value
            getListings()
        }

    var listingStatus: ListingStatus? = listingStatus
        set(value) {
            if (field == value) return
            field = value
            getListings()
        }

    var location: String? = location
        set(value) {
            if (field == value) return
            field = value
            getListings()
        }

    /**
     * Must stay declared above the init block, because getListings runs from init and reads
     * chips.value to drop the location chip.
     */
    val chips = MutableLiveData(listOf(
        ChipItem(R.id.listing_status_chip, textRes = listingStatus?.labelRes ?: R.string.listing_status),
        ChipItem(R.id.timeframe_chip, textRes = TimePeriodUtils.getTimePeriodStringRes(selectedPeriod.value)),
        when (location) {
            null -> ChipItem(R.id.location_chip, textRes = R.string.all_locations)
            else -> ChipItem(R.id.location_chip, text = location, textRes = null)
        }
    ))

    init {
        getListings()
    }

    /**
     * The offset is page * 30, so page 2 asks for items 60 to 89. reset = true clears the value to
     * loading and invalidates earlier requests; reset = false keeps the current data so the
     * success branch appends to it.
     */
    fun getListings(page: Int = 0, reset: Boolean = true) {
        if (entityInfo == null) {
            return
        }
        if (reset) {
            listingsGeneration++
            resourceData.value = Resource.loading()
        }
        val generation = listingsGeneration

        // without location filters the location chip is hidden
        if (filters.isNullOrEmpty()) {
            val chips = chips.value?.toMutableList() ?: arrayListOf()
            chips.removeAll { it.id == R.id.location_chip }
            this.chips.value = chips
        }

        viewModelScope.launch {
            val response = soupRepository.loadListings(
                entityInfo.id,
                contactType,
                entityInfo.type,
                location.orEmpty(),
                selectedPeriod,
                listingStatus,
                limit = 30,
                offset = page * 30
            )
            // A newer reset started after this request was sent, so this page belongs to an old
            // filter and is dropped.
            if (generation != listingsGeneration) return@launch

            val newList: Resource<List<Any>> = when (response.status) {
                Resource.Status.SUCCESS -> {
                    // we need to append new data rather than just set
                    val prevList = resourceData.value?.let { it.data?.toMutableList() } ?: arrayListOf()
                    // Only the first element of the response data holds the new page; a missing
                    // page appends nothing but still marks the list as success.
                    val page = response.data?.first ?: listOf()
                    prevList.addAll(page)
                    Resource.success(prevList)
                }
                Resource.Status.ERROR -> {
                    // An error replaces the whole value, so pages already loaded are no longer in
                    // resource.
                    Resource.error(response.error)
                }
                Resource.Status.LOADING -> {
                    Resource.loading()
                }
            }
            resourceData.value = newList
        }
    }

    fun updateChip(@IdRes id: Int,
                   labelText: String? = null,
                   labelRes: Int? = null,
                   iconRes: Int = 0,
                   selected: Boolean? = null,
                   show: Boolean = true) {
        // Only the chip with a matching id is rebuilt: text and selected fall back to the old
        // values, but labelRes, iconRes and visibility take the arguments, so omitting labelRes
        // clears the old resource and iconRes becomes 0.
        chips.value = chips.value?.map { chip ->
            if (chip.id == id) {
                ChipItem(chip.id,
                           labelText ?: chip.text,
                           labelRes,
                           iconRes,
                           visible = show,
                           selected = selected ?: chip.selected)
            } else {
                chip
            }
        }?.toList() ?: listOf()
    }
}
