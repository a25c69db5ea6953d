/*
 * Builds the client dashboard home screen. It exposes the deals repository's flows as LiveData and
 * rebuilds the list of section view models whenever the selected deal changes. The list is
 * published through sectionsLiveData as a loading, error or success Resource. The init block
 * collects a debounced, indexed flow of the selected deal, and each accepted deal runs
 * populateClientDashboardSections. That method fetches one aggregation, disposes the previous
 * sections and assembles collection, saved-search, favorites, comments and more sections in that
 * order. Section callbacks chain refreshes, falling back to a full rebuild when the section they
 * target is absent.
 */
package com.cydevex.compass.clientDashboard.viewModels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.cydevex.compass.clientDashboard.data.entities.ClientDeal
import com.cydevex.compass.clientDashboard.data.repositories.ClientCollectionsRepository
import com.cydevex.compass.clientDashboard.data.repositories.ClientDashboardRepository
import com.cydevex.compass.clientDashboard.data.repositories.ClientDealsRepository
import com.cydevex.compass.clientDashboard.data.repositories.CommentsRepository
import com.cydevex.compass.clientDashboard.data.repositories.ListingCommandsRepository
import com.cydevex.compass.clientDashboard.extensions.debounceOnce
import com.cydevex.compass.clientDashboard.usecases.ClientCollectionUseCase
import com.cydevex.compass.listingsAndBuildings.contracts.StartForResult
import com.cydevex.corelibrary.models.Resource
import com.cydevex.corelibrary.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.ClientDashboardAggregation
import unnamed.EmptySectionViewModel
import unnamed.ListingAndBuildingUrlFactory
import unnamed.SavedSearchesMoreSectionViewModel
import unnamed.SavedSearchesUseCases
import unnamed.SectionViewModel
import unnamed.SessionHandler
import unnamed.TransactionTypes

class ClientHomeViewModel(
    private val dealsRepository: ClientDealsRepository,
    private val cdRepository: ClientDashboardRepository,
    private val listingCommandsRepo: ListingCommandsRepository,
    private val collectionsRepository: ClientCollectionsRepository,
    private val listingAndBuildingUrlFactory: ListingAndBuildingUrlFactory,
    private val commentsRepository: CommentsRepository,
    private val savedSearchesUseCases: SavedSearchesUseCases,
    private val collectionUseCase: ClientCollectionUseCase,
    private val listingLauncher: StartForResult?,
    private val commentsLauncher: StartForResult?,
    private val savedSearchLauncher: StartForResult?,
    private val sessionManager: SessionHandler
) : ViewModel() {

    /**
     * A timeout of 3600000 ms (one hour) keeps the upstream flow collected for that long after the
     * last observer leaves, so brief configuration changes do not restart it.
     */
    val dealsLiveData = dealsRepository.deals.asLiveData(timeoutInMs = 3600000L)
    val selectedDealLiveData = dealsRepository.selectedDeal.asLiveData(timeoutInMs = 3600000L)

    val lastDeclinedDeal = dealsRepository.lastDeclinedDeal.asLiveData(timeoutInMs = 3600000L)

    val headerViewModel = ClientHeaderViewModel(
        selectedDeal = selectedDealLiveData,
        shouldShowTooltip = dealsLiveData.map { !it.data.isNullOrEmpty() },
        user = sessionManager.observeUser()
    )

    /**
     * Values are set only by postValue and the init block. The added source has an empty observer
     * and exists only so that the selected-deal flow is collected while this mediator has active
     * observers.
     */
    val sectionsLiveData = MediatorLiveData<Resource<List<SectionViewModel>>>()

    /**
     * Keeps the last published list so it can be disposed before the next one replaces it.
     */
    private var builtSections: List<SectionViewModel>? = null

    val navigationEvent = SingleLiveEvent<Boolean>()

    val listingCommandsDelegate: ListingCommandsDelegateViewModel by lazy {
        ListingCommandsDelegateViewModel(listingCommandsRepo)
    }

    init {
        sectionsLiveData.value = Resource.loading()

        // MediatorLiveData observes its source only while sectionsLiveData itself is active, so no
        // rebuild happens until the screen observes it.
        sectionsLiveData.addSource(
            dealsRepository.selectedDeal
                .debounceOnce(1000L)
                .withIndex()
                .mapLatest {
                    // Skips the emission when there is no user or the deal's inviteState is not 1.
                    // A null deal still builds a dashboard without a deal.
                    if (sessionManager.user == null) return@mapLatest
                    if (it.value != null && it.value?.inviteState != 1) return@mapLatest
                    populateClientDashboardSections(it.value)
                    navigationEvent.postValue(true)
                    // Index 0 is the first selection after the debounce. Only later emissions are
                    // counted as a transaction switch for analytics.
                    if (it.index > 0) {
                        Analytics.trackEvent(
                            "client_dashboard",
                            "client_dashboard",
                            "transaction_switcher",
                            "client_dashboard_home",
                            sessionManager.user?.personId,
                            it.value?.id,
                            it.value?.type?.let { TransactionTypes.toAnalyticsValue(it) }
                        )
                    }
                }
                .flowOn(Dispatchers.IO)
                .asLiveData(timeoutInMs = 3600000L)
        ) {
        }

        fetchClientDeals()
    }

    var favoritesSection: FavoritesSectionViewModel? = null
        private set
    var commentsSection: CommentsSectionViewModel? = null
        private set
    var moreSection: MoreSectionViewModel? = null
        private set

    fun refreshSections() {
        viewModelScope.launch {
            // Uses the last value seen by selectedDealLiveData, which is null until that LiveData
            // has received a deal.
            populateClientDashboardSections(selectedDealLiveData.value)
        }
    }

    fun selectDeal(dealId: String?) {
        val selectedDeal = selectedDealLiveData.value
        // Selecting the deal that is already selected is a no-op, and a null id never triggers a
        // repository call.
        if (selectedDeal?.id == dealId) return
        if (dealId != null)
            viewModelScope.launch {
                dealsRepository.selectDeal(dealId)
            }
    }

    fun updateInviteStateToPendingAndActivate(dealId: String) {
        viewModelScope.launch {
            // Both steps run in sequence in one coroutine, so selection happens only after the
            // invite state update returns.
            dealsRepository.updateInviteState(dealId, 0)
            // and selects it, so that the dashboard opens its invitation
            dealsRepository.selectDeal(dealId)
        }
    }

    override fun onCleared() {
        // Sections are disposed before the references are dropped so their resources are released
        // first.
        disposeSections()
        favoritesSection = null
        commentsSection = null
        moreSection = null
        headerViewModel.onCleared()
        super.onCleared()
    }

    fun disposeSections() {
        builtSections?.forEach {
            it.dispose()
        }
    }

    fun fetchClientDeals() {
        viewModelScope.launch {
            dealsRepository.fetchDeals()
        }
    }

    fun getUserId() = sessionManager.user?.personId

    private fun hasMatchingCollections(dealId: String?, aggregation: ClientDashboardAggregation?) =
        !dealId.isNullOrEmpty() && aggregation?.collectionMatches?.size ?: 0 > 0

    private fun hasSavedSearches(aggregation: ClientDashboardAggregation?) =
        aggregation?.savedSearches?.totalSavedSearches ?: 0 > 0

    private suspend fun populateClientDashboardSections(selectedDeal: ClientDeal?) {
        val userId = getUserId() ?: return
        sectionsLiveData.postValue(Resource.loading())
        // On failure the error is posted and the method returns before disposeSections, so the
        // previous sections stay undisposed and referenced.
        val envelope = try {
            cdRepository.getDashboardSections(selectedDeal?.id, userId)
        } catch (error: Exception) {
            sectionsLiveData.postValue(Resource.error(error))
            return
        }
        // Old sections are disposed only once a new aggregation has arrived.
        disposeSections()
        val aggregation = envelope.data
        val list = mutableListOf<SectionViewModel>()

        val collections = aggregation?.collectionMatches
        val dealId = selectedDeal?.id
        val agentId = selectedDeal?.owner?.personID

        if (hasMatchingCollections(dealId, aggregation)) {
            collections?.forEach {
                // A collection with a null or zero result count gets no section.
                if (it.getTotalResults() ?: 0 > 0)
                    list.add(
                        CollectionMatchesSectionViewModel(
                            dealId,
                            agentId,
                            userId,
                            it,
                            listingAndBuildingUrlFactory,
                            listingLauncher,
                            listingCommandsDelegate,
                            collectionUseCase,
                            collectionsRepository,
                            viewModelScope
                        ) {
                            favoritesSection?.refresh?.invoke() ?: refreshSections()
                        }
                    )
            }
        }

        // The limited group supplies the saved searches that become sections. Its size is compared
        // with the full total further down.
        val savedSearchesGroup = SavedSearchSectionViewModel.limitMatches(aggregation)
        val savedSearchSectionList =
            savedSearchesGroup.savedSearches?.savedSearches

        if (hasSavedSearches(aggregation)) {
            savedSearchSectionList?.forEach {
                list.add(
                    SavedSearchSectionViewModel(
                        dealId,
                        agentId,
                        userId,
                        it,
                        listingAndBuildingUrlFactory,
                        listingLauncher,
                        savedSearchLauncher,
                        savedSearchesUseCases,
                        viewModelScope
                    ) {
                        favoritesSection?.refresh?.invoke() ?: refreshSections()
                    }
                )
            }
        } else if (dealId.isNullOrEmpty() || aggregation?.collectionMatches?.size ?: 0 == 0)
            list.add(EmptySectionViewModel())

        // if we have more to show
        if ((savedSearchSectionList?.size
                ?: 0) < (aggregation?.savedSearches?.totalSavedSearches ?: 0)
        ) {
            list.add(
                SavedSearchesMoreSectionViewModel(
                    dealId,
                    agentId
                )
            )
        }

        // The favorites section is stored in a field so that the collection and saved-search
        // callbacks can reach its refresh.
        if (FavoritesSectionViewModel.hasFavoriteListings(dealId, aggregation)) {
            favoritesSection =
                FavoritesSectionViewModel(
                    dealId,
                    agentId,
                    userId,
                    aggregation,
                    listingAndBuildingUrlFactory,
                    listingLauncher,
                    listingCommandsDelegate,
                    collectionsRepository,
                    viewModelScope
                ) {
                    // A favorites change refreshes the more section for this user, or rebuilds
                    // everything if no more section exists yet.
                    moreSection?.refresh(userId) ?: refreshSections()
                }
            list.add(favoritesSection!!)
        }

        if (CommentsSectionViewModel.hasComments(dealId, aggregation)) {
            commentsSection =
                CommentsSectionViewModel(
                    dealId,
                    agentId,
                    aggregation,
                    commentsRepository,
                    commentsLauncher,
                    viewModelScope
                )
            list.add(commentsSection!!)
        }

        // The more section is created on every successful build and is always the last entry.
        moreSection = MoreSectionViewModel(dealId, agentId, viewModelScope, cdRepository, aggregation)

        list.add(moreSection!!)
        builtSections = list
        with(sectionsLiveData) {
            // postValue is used because this method can run on the IO dispatcher through flowOn as
            // well as on viewModelScope.
            postValue(Resource.success(list))
        }
    }
}
