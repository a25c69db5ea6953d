package com.cydevex.compass.clientDashboard.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.cydevex.compass.R
import com.cydevex.compass.clientDashboard.data.repositories.ClientCollectionsRepository
import com.cydevex.compass.clientDashboard.data.repositories.ListingCommandsRepository
import com.cydevex.corelibrary.models.Resource
import kotlinx.coroutines.launch
import unnamed.ChipItem
import unnamed.ClientListingModel
import unnamed.FacetsCounts
import unnamed.FavoritesSortParams
import unnamed.ListingAndBuildingUrlFactory
import unnamed.TourRepository
import unnamed.TripleSetHolder
import unnamed.orZero

/**
 * The Home tab's favorites list: the listings starred on the deal's collections when
 * [dealId] is set, otherwise on the consumer's own collections. Filters
 * (collaborators, collections, listing statuses), a sort and the facets the filter sheets list;
 * the star, not-interested and tour commands of a row.
 */
class ClientFavoritesViewModel(
    dealId: String?,
    val favoritesTitle: String,
    private val clientCollectionsRepo: ClientCollectionsRepository,
    commandsRepository: ListingCommandsRepository,
    tourRepository: TourRepository,
    listingAndBuildingUrlFactory: ListingAndBuildingUrlFactory,
    val currentUserId: String?
) : BaseListingsCollectionViewModel(listingAndBuildingUrlFactory) {

    /** The deal the favorites are of; null or empty for the consumer's own. */
    val dealId: String? = dealId

    /** The signed-in person. */
    val userId: String? = currentUserId

    /** Star and not-interested commands on a row's collection. */
    val listingCommandsDelegate = ListingCommands(commandsRepository)

    /** Tour requests on a row's collection. */
    val tourRequests = UpdateTourStatusDelegateViewModel(tourRepository)

    private val listingsLiveData = MutableLiveData<Resource<MutableList<ClientListingModel>?>>(Resource.loading())
    override val listings: LiveData<Resource<MutableList<ClientListingModel>?>> = listingsLiveData

    override val loadingState: LiveData<Boolean> = listings.map { it.status == Resource.Status.LOADING }

    override val errorState: LiveData<String?> = listings.map { it.error?.message }

    override var hasMorePages: Boolean = false

    /** The number of favorites the server reports for the current filters. */
    private var total = 0

    /** Bumped on each reset, so a page requested under older filters or sort is dropped. */
    private var loadGeneration = 0

    override val chips: MutableLiveData<List<ChipItem>?> = MutableLiveData(
        listOf(
            ChipItem(R.id.sort_chip, textRes = R.string.sort),
            ChipItem(R.id.listing_status_chip, textRes = R.string.listing_status),
            ChipItem(R.id.collaborators_chip, textRes = R.string.collaborators),
            ChipItem(R.id.collection_chip, textRes = R.string.collection)
        )
    )

    /** The facets the collaborator and collection sheets list; null until loaded or on failure. */
    val filterOptions = MutableLiveData<FacetsCounts?>()

    private val filtersActive = MutableLiveData(false)

    /** True while a filter is chosen, so an empty list is told apart from having no favorites. */
    val chipsVisible: LiveData<Boolean> = filtersActive

    private var filters: TripleSetHolder? = null

    /** The chosen filters: collaborators, collections, listing statuses; null when none. */
    val selectedFilters: TripleSetHolder?
        get() = filters

    private var sort = FavoritesSortParams(0)

    /** The chosen sort; oldest favorite first until one is chosen. */
    val sortParams: FavoritesSortParams
        get() = sort

    init {
        fetchListings(true)
        loadFacets()
    }

    /** Replaces the filters (all-empty counts as none) and reloads from the first page. */
    fun setSelectedFilters(value: TripleSetHolder) {
        val none = value.firstSet.isNullOrEmpty() && value.secondSet.isNullOrEmpty() && value.thirdSet.isNullOrEmpty()
        filters = if (none) null else value
        filtersActive.value = !none
        fetchListings(true)
    }

    /** Replaces the sort and reloads from the first page; the same sort again reloads nothing. */
    fun setSortParams(value: FavoritesSortParams) {
        if (value == sort) return
        sort = value
        fetchListings(true)
    }

    /** Shows or hides a chip (others as in the base's updateChipsList). */
    fun updateChipsList(id: Int, isVisible: Boolean? = null, isSelected: Boolean? = null) {
        chips.value = chips.value?.map { chip ->
            if (chip.id == id) chip.copy(visible = isVisible ?: chip.visible, selected = isSelected ?: chip.selected) else chip
        }
    }

    override fun fetchListings(reset: Boolean, offset: Int, limit: Int) {
        if (reset) {
            hasMorePages = false
            total = 0
            loadGeneration++
        }
        // After the first page, only offsets below the reported total are fetched.
        if (offset != 0 && offset >= total) return
        if (offset == 0) listingsLiveData.value = Resource.loading()
        val generation = loadGeneration
        viewModelScope.launch {
            val dealId = this@ClientFavoritesViewModel.dealId
            val (rows, totalResults, error) = if (dealId.isNullOrEmpty()) {
                val response = clientCollectionsRepo.loadConsumerFavorites(filters, sort, offset, limit)
                Triple(response.data?.listings?.mapNotNull { ClientListingModel.fromConsumerFavorite(it) },
                    response.data?.totalResults, response.error.takeIf { response.status == Resource.Status.ERROR })
            } else {
                val response = clientCollectionsRepo.loadClientFavorites(dealId, filters, sort, offset, limit)
                Triple(response.data?.listings?.mapNotNull { ClientListingModel.fromClientFavorite(it, dealId) },
                    response.data?.totalResults, response.error.takeIf { response.status == Resource.Status.ERROR })
            }
            if (generation != loadGeneration) return@launch
            if (error != null) {
                listingsLiveData.value = Resource.error(error, listingsLiveData.value?.data)
                return@launch
            }
            // Offset 0 starts a new list; a later page is added to the rows held.
            val held = if (offset == 0) mutableListOf() else listingsLiveData.value?.data?.toMutableList() ?: mutableListOf()
            held.addAll(rows.orEmpty())
            listingsLiveData.value = Resource.success(held)
            total = totalResults.orZero()
            hasMorePages = total > held.size
        }
    }

    private fun loadFacets() {
        viewModelScope.launch {
            val dealId = this@ClientFavoritesViewModel.dealId
            filterOptions.value = if (dealId.isNullOrEmpty()) {
                clientCollectionsRepo.loadConsumerFavoritesFacets().data?.facets?.let {
                    FacetsCounts(it.collaboratorIdToCount, it.collectionIdToCount)
                }
            } else {
                clientCollectionsRepo.loadClientFavoritesFacets(dealId).data?.facets?.let {
                    FacetsCounts(it.collaboratorIDToCount, it.collectionIDToCount)
                }
            }
        }
    }

    override fun liveDataFor(key: String): LiveData<Any?> = when (key) {
        "listings" -> listings.map { it }
        "filterOptions" -> filterOptions.map { it }
        else -> MutableLiveData(null)
    }

    /**
     * A row's star and not-interested commands. The flag is the row's state now, so a starred row
     * is unstarred and a not-interested one unmarked. Each call's value is loading until the
     * command ends in success or error.
     */
    inner class ListingCommands(private val repository: ListingCommandsRepository) {
        fun toggleFavorite(collectionId: String?, listingIdSha: String?, isFavorite: Boolean): LiveData<Resource<Nothing>> =
            run(collectionId, listingIdSha) { board, id ->
                if (isFavorite) repository.unFavoriteListing(board, id) else repository.favoriteListing(board, setOf(id))
            }

        fun toggleNotInterested(collectionId: String?, listingIdSha: String?, isNotInterested: Boolean): LiveData<Resource<Nothing>> =
            run(collectionId, listingIdSha) { board, id ->
                if (isNotInterested) repository.unMarkListingNotInterested(board, id) else repository.markListingNotInterested(board, id)
            }

        private fun run(
            collectionId: String?,
            listingIdSha: String?,
            command: suspend (String, String) -> Resource<*>
        ): LiveData<Resource<Nothing>> {
            val result = MutableLiveData<Resource<Nothing>>(Resource.loading())
            if (collectionId == null || listingIdSha == null) {
                result.value = Resource.error(IllegalArgumentException("no collection or listing"))
                return result
            }
            viewModelScope.launch {
                val res = command(collectionId, listingIdSha)
                result.value = if (res.status == Resource.Status.ERROR) Resource.error(res.error) else Resource.success(null)
            }
            return result
        }
    }
}
