/*
 * Builds the section list for a profile's deal listings page, showing either the buyer side or the
 * seller side as chosen by isBuyer. When the base class delivers an agent or team profile, the
 * matching handler runs the base handling, drops the location chip if there are no counts, then
 * posts sections to profileState. The sections are status aggregates, property-type details,
 * neighborhood counts and recent listings. Every "view" action leads to navigateToListings, which
 * passes both count maps, the current period and query to the recent-listings screen.
 */
package com.cydevex.compass.agent.profile.viewModels

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import apiv3.gen.soup.models.AgentProfile
import apiv3.gen.soup.models.ListingStatus
import apiv3.gen.soup.models.ListingsAggregate
import apiv3.gen.soup.models.Period
import apiv3.gen.soup.models.TeamProfile
import com.cydevex.compass.agent.data.repositories.SoupRepository
import com.cydevex.compass.agent.profile.fragments.ProfileFragmentDirections
import com.cydevex.compass.agent.profile.models.EntityInfo
import com.cydevex.compass.agent.profile.models.ProfileRecentListingsNavData
import com.cydevex.compass.R
import com.cydevex.corelibrary.models.Resource
import unnamed.ChipItem
import unnamed.DetailViewModel
import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController
import unnamed.ListingAggregateViewModel
import unnamed.ListingsCountViewModel
import unnamed.SectionViewModel
import unnamed.TimePeriodUtils
import unnamed.navigateSafely

class ProfileDealListingsDetailsViewModel(
    val isBuyer: Boolean,
    private val entityInfo: EntityInfo?,
    val initialTimePeriod: Period,
    private val buyerCounts: Map<String, Int>?,
    private val sellerCounts: Map<String, Int>?,
    soupRepository: SoupRepository
) :
    CoreProfileViewModel(entityInfo, initialTimePeriod, soupRepository) {

    /**
     * Picked once at construction from isBuyer, so it always holds the side this page shows.
     */
    var activeCounts: Map<String, Int>? = if (isBuyer) buyerCounts else sellerCounts
        private set

    // Without any counts there is nothing to filter by location, so the chip is dropped.
    fun handleLocationsChipVisibility() {
        // Null and empty maps are treated alike, so a side with no location counts loses its
        // location chip.
        if (activeCounts.isNullOrEmpty()) {
            // If chips holds no value, the result is an empty list rather than null.
            val updatedList = chips.value?.toMutableList() ?: mutableListOf()
            updatedList.removeAll { it.id == R.id.location_chip }
            chips.value = updatedList
        }
    }

    private fun navigateToListings(view: View, listingsAreOnSellSize: Boolean, status: ListingStatus? = null) {
        // Both buyer and seller location maps are sent whatever side is shown. The flag given to
        // listingsAreOnSellSize becomes the target's isBuyer. A null status means no status filter
        // was chosen.
        val directions = ProfileFragmentDirections.toRecentListings(
            ProfileRecentListingsNavData(
                entityInfo = entityInfo,
                isBuyer = listingsAreOnSellSize,
                buyerLocations = buyerCounts,
                sellerLocations = sellerCounts,
                timePeriod = period,
                listingStatus = status,
                location = query
            )
        )
        view.findNavController().navigateSafely(directions)
    }

    fun populateAgentSections(profile: AgentProfile?) {
        // Runs before any section is built, so each new profile starts from disposed listings.
        disposeListings()
        val sections = mutableListOf<SectionViewModel>()
        val dealsData = profile?.dealsData
        // Only one side's aggregates are read. If the profile or its deals data is null, every
        // section below gets null input.
        val aggregates = if (isBuyer) dealsData?.buyerListingsAggregates else dealsData?.sellerListingsAggregates

        sections.addAll(
            getListingAggregatesViewModels(aggregates?.aggregates)
        )

        // Added even when aggregates is null, so these sections always appear after the status
        // items.
        sections.add(DetailViewModel(aggregates?.propertyTypeAggregates))

        sections.add(ListingsCountViewModel(aggregates?.neighborhoodAggregates))

        sections.add(
            ProfileBuyerAndSellerSectionViewModel(
                entityInfo = entityInfo,
                isBuyer = isBuyer,
                recentSellerListingsInfo = sellListings,
                recentBuyerListingsInfo = buyListings,
                viewAllAction = { navigateToListings(it, isBuyer) }
            )
        )

        // postValue lets this run off the main thread. Observers get the list on a later
        // main-thread pass.
        profileState.postValue(Resource.success(sections))
    }

    fun populateTeamSections(profile: TeamProfile?) {
        // Same steps as populateAgentSections, but reads the team profile's deals data.
        disposeListings()
        val sections = mutableListOf<SectionViewModel>()
        val dealsData = profile?.dealsData
        val aggregates = if (isBuyer) dealsData?.buyerListingsAggregates else dealsData?.sellerListingsAggregates

        sections.addAll(
            getListingAggregatesViewModels(aggregates?.aggregates)
        )

        sections.add(DetailViewModel(aggregates?.propertyTypeAggregates))

        sections.add(ListingsCountViewModel(aggregates?.neighborhoodAggregates))

        sections.add(
            ProfileBuyerAndSellerSectionViewModel(
                entityInfo = entityInfo,
                isBuyer = isBuyer,
                recentSellerListingsInfo = sellListings,
                recentBuyerListingsInfo = buyListings,
                viewAllAction = { navigateToListings(it, isBuyer) }
            )
        )

        profileState.postValue(Resource.success(sections))
    }

    /**
     * Map keys are status codes in string form. Each key matching one of the four statuses gives
     * one item whose click opens listings filtered to that status. Any other key is skipped. For
     * example, a map holding the FOR_SALE code key and one unknown key yields a single FOR_SALE
     * item. Items follow the map's iteration order.
     */
    fun getListingAggregatesViewModels(aggregate: Map<String, ListingsAggregate>?): List<ListingAggregateViewModel> {
        val items = mutableListOf<ListingAggregateViewModel>()
        aggregate?.let {
            for (entry in it) {
                when (entry.key) {
                    ListingStatus.FOR_SALE.code.toString() -> {
                        items += ListingAggregateViewModel(ListingStatus.FOR_SALE, entry.value) { navigateToListings(it, isBuyer, ListingStatus.FOR_SALE) }
                    }

                    ListingStatus.UNDER_CONTRACT.code.toString() -> {
                        items += ListingAggregateViewModel(ListingStatus.UNDER_CONTRACT, entry.value) { navigateToListings(it, isBuyer, ListingStatus.UNDER_CONTRACT) }
                    }

                    ListingStatus.SOLD.code.toString() -> {
                        items += ListingAggregateViewModel(ListingStatus.SOLD, entry.value) { navigateToListings(it, isBuyer, ListingStatus.SOLD) }
                    }

                    ListingStatus.OFF_MARKET.code.toString() -> {
                        items += ListingAggregateViewModel(ListingStatus.OFF_MARKET, entry.value) { navigateToListings(it, isBuyer, ListingStatus.OFF_MARKET) }
                    }
                }
            }
        }
        return items
    }

    override fun refreshUi() {
        loadProfile()
    }

    override fun handleAgentProfile(agentProfile: AgentProfile) {
        // Base handling runs first. Chip pruning then runs before sections are posted.
        super.handleAgentProfile(agentProfile)
        handleLocationsChipVisibility()
        populateAgentSections(agentProfile)
    }

    override fun handleTeamProfile(teamProfile: TeamProfile) {
        super.handleTeamProfile(teamProfile)
        handleLocationsChipVisibility()
        populateTeamSections(teamProfile)
    }

    override val pageSize = COLUMN_COUNT
    /**
     * The timeframe chip's label comes from the period value at construction. Later period changes
     * only show up through updateChip.
     */
    val chips = MutableLiveData(
        listOf(
            ChipItem(
                id = R.id.timeframe_chip,
                textRes = TimePeriodUtils.getTimePeriodStringRes(period.value)
            ),

            ChipItem(
                id = R.id.location_chip,
                textRes = R.string.all_locations
            ),
        )
    )

    /**
     * Placed after the property initializers so chips and pageSize already exist if loading
     * reports back immediately.
     */
    init {
        refreshUi()
    }

    /**
     * Rebuilds the list, replacing every chip whose id matches. Only text and enabled keep their
     * old values when null. textRes, count and visibility take the arguments as given, so by
     * default the chip gets a null textRes, a count of 0 and becomes visible.
     */
    fun updateChip(
        @IdRes id: Int,
        text: String? = null,
        @StringRes textRes: Int? = null,
        count: Int = 0,
        enabled: Boolean? = null,
        visibility: Boolean = true
    ) {
        chips.value = chips.value?.map {
            if (it.id == id) {
                ChipItem(it.id, text ?: it.text, textRes, count, enabled ?: it.enabled, visibility)
            } else {
                it
            }
        } ?: emptyList()
    }

    companion object {
        /**
         * Used as pageSize for this page.
         */
        private const val COLUMN_COUNT = 3
    }
}
