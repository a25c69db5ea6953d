package com.cydevex.compass.buildings.viewModels

import android.content.res.Resources
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import apiv3.gen.buildingtranslation.buildingtranslationservice.TranslationLoadBuildingTransactionsRequest
import apiv3.gen.buildingtranslation.buildingtranslationservice.TranslationLoadBuildingsRequest
import apiv3.gen.buildingtranslation.buildingtranslationservice.TranslationLoadSimilarBuildingsRequest
import apiv3.gen.buildingtranslation.processedbuilding.ProcessedBuilding
import com.cydevex.compass.R
import com.cydevex.corelibrary.models.Resource
import com.cydevex.corelibrary.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import unnamed.BuildingDetailTab
import unnamed.BuildingContactsViewModel
import unnamed.BuildingKeyDetailsViewModel
import unnamed.BuildingSchoolsViewModel
import unnamed.BuildingMapViewModel
import unnamed.BuildingSummaryViewModel
import unnamed.BuildingTextFormatter
import unnamed.BuildingTransactionsViewModel
import unnamed.BuildingTransitViewModel
import unnamed.BuildingUnitModel
import unnamed.BuildingUnitsViewModel
import unnamed.BuildingTranslationService
import unnamed.DescriptionModel
import unnamed.Disposable
import unnamed.ItemView
import unnamed.ListingAndBuildingUrlFactory
import unnamed.SavedBuildingService
import unnamed.SectionViewModel
import unnamed.SessionHandler
import apiv3.gen.messier.helpers.TransactionListingStatus
import com.cydevex.compass.listingsAndBuildings.helpers.MediaGalleryCTA
import unnamed.BuildingMediaCtaViewModel

/**
 * A building's detail screen. The building loads by id when the view model is built; sections()
 * then holds the screen's sections (photo header, media buttons, summary, key details, description, amenities, building facts, policies, the building's contacts, the map when the building has a position, the transit near it, its schools, disclaimer; a section with
 * nothing to show is left out; the units section comes once the building's first units of each
 * transaction status have loaded, when it has any; the similar buildings section joins once the
 * building has loaded, loading, then its buildings, or its retry text when the call failed, and
 * leaves the page when there are none), or the error. savedBuildingId is the id
 * of the user's saved entry (empty when the building is not saved); toggleSave saves or unsaves
 * it and saveMessageEvent tells the outcome. openMediaEvent tells the part of the media gallery
 * a media button chose.
 */
class BuildingDetailViewModel(
    private val buildingId: String,
    private val isMySaved: Boolean,
    private val propertyAddress: String?,
    private val cityStateZip: String?,
    private val tab: BuildingDetailTab?,
    private val authenticatedUser: SessionHandler,
    private val buildingService: BuildingTranslationService,
    private val savedSearchesNotificationsService: SavedBuildingService,
    private val listingAndBuildingUrlFactory: ListingAndBuildingUrlFactory,
    private val resources: Resources
) : ViewModel() {

    private val sectionsState = MutableLiveData<Resource<List<Any>?>>()
    private val saveMessage = SingleLiveEvent<Int>()
    private val openMedia = SingleLiveEvent<MediaGalleryCTA>()
    private val savedBuildingIdField = ObservableField<String>()
    private val subscriptions = ArrayList<Disposable>()
    private var building: ProcessedBuilding? = null
    private var sections: List<Any> = emptyList()
    private var units: BuildingUnitsViewModel? = null
    private var similarBuildings: ItemView? = null

    init {
        load()
    }

    fun buildingId(): String = buildingId

    fun openedFromSearch(): Boolean = isMySaved

    fun building(): ProcessedBuilding? = building

    fun sections(): LiveData<Resource<List<Any>?>> = sectionsState

    fun savedBuildingId(): ObservableField<String> = savedBuildingIdField

    fun saveMessageEvent(): LiveData<Int> = saveMessage

    fun openMediaEvent(): LiveData<MediaGalleryCTA> = openMedia

    /** The toolbar turns solid once the list scrolled past the header (the media, when there is some). */
    fun scrollThreshold(): Int = if (building?.buildingMedia.isNullOrEmpty()) 0 else HEADER_HEIGHT

    /** The text shared for the building: its name and address line, then its web page. */
    fun shareText(): String {
        val b = building
        val name = b?.let(BuildingTextFormatter::title) ?: propertyAddress.orEmpty()
        val line = b?.let(BuildingTextFormatter::subtitle) ?: cityStateZip.orEmpty()
        val link = b?.pageLink ?: listingAndBuildingUrlFactory.buildUrl(b?.buildingIdSHA ?: buildingId)
        return listOf(name, line, link).filter { it.isNotBlank() }.joinToString("\n")
    }

    fun toggleSave() {
        subscriptions += savedSearchesNotificationsService.toggleSavedBuilding(
            buildingId, building?.buildingIdSHA, savedBuildingIdField.get(), authenticatedUser.user?.personId
        ) { savedId, message ->
            savedBuildingIdField.set(savedId.orEmpty())
            saveMessage.value = message
        }
    }

    private fun load() {
        sectionsState.value = Resource.loading()
        val request = TranslationLoadBuildingsRequest(buildingIds = listOf(buildingId), userId = authenticatedUser.user?.personId)
        subscriptions += buildingService.loadBuildings(request).subscribe(Dispatchers.Main, onNext = { response ->
            val loaded = response.result.buildings?.firstOrNull()
            building = loaded
            savedBuildingIdField.set(loaded?.savedBuildingId.orEmpty())
            similarBuildings = loaded?.let(::similarBuildingsOf)
            sectionsState.value = Resource.success(loaded?.let(::sectionsOf))
            loaded?.let(::loadUnits)
        }, onError = {
            sectionsState.value = Resource.error(it)
        })
    }

    /** The first units of each transaction status; the units section joins the page when there are any. */
    private fun loadUnits(building: ProcessedBuilding) {
        val statuses = TransactionListingStatus.values().toList()
        val sha = building.buildingIdSHA ?: buildingId
        val request = TranslationLoadBuildingTransactionsRequest().apply {
            buildingIdSHA = sha
            transactionListingStatuses = statuses
            start = 0
            num = UNITS_SHOWN
        }
        subscriptions += buildingService.loadBuildingTransactions(request).subscribe(Dispatchers.Main, onNext = { response ->
            val byStatus = response.result.listingsByTransactionListingStatus.orEmpty()
            val pages = statuses.associate { status ->
                val transactions = byStatus[status.value.toString()]
                val items = transactions?.listings.orEmpty().map { BuildingUnitModel(it) }
                status.ordinal.toString() to BuildingTransactionsViewModel.UnitsPage(items, transactions?.totalNumListings ?: items.size)
            }
            if (pages.values.all { it.items.isEmpty() } || this.building !== building) return@subscribe
            val summarized = statuses.associateWith { status ->
                val page = pages.getValue(status.ordinal.toString())
                page.items.size to page.totalCount
            }
            units = BuildingUnitsViewModel(sha, pages, summarized)
            sectionsState.value = Resource.success(sectionsOf(building))
        })
    }

    /**
     * The similar buildings section: loading, then the buildings the call found, or the retry text
     * when it failed; a building with no similar ones loses the section.
     */
    private fun similarBuildingsOf(building: ProcessedBuilding): ItemView {
        val section = ItemView(resources.getString(R.string.similar_buildings_title), resources.getString(R.string.similar_buildings_retry))
        section.startLoading()
        val request = TranslationLoadSimilarBuildingsRequest(
            buildingId = building.id ?: buildingId, numResults = SIMILAR_SHOWN, userId = authenticatedUser.user?.personId
        )
        subscriptions += buildingService.loadSimilarBuildings(request).subscribe(Dispatchers.Main, onNext = { response ->
            val found = response.result.buildings.orEmpty()
            section.loaded(found)
            if (found.isEmpty() && similarBuildings === section && this.building === building) {
                similarBuildings = null
                sectionsState.value = Resource.success(sectionsOf(building))
            }
        }, onError = {
            section.failed()
        })
        return section
    }

    private fun sectionsOf(building: ProcessedBuilding): List<Any> {
        sections.filterIsInstance<SectionViewModel>().forEach { it.dispose() }
        val located = building.location?.latitude != null && building.location?.longitude != null
        sections = listOfNotNull(
            building.buildingMedia?.takeIf { it.isNotEmpty() }?.let(::BuildingMediaGalleryViewModel),
            listOfNotNull(
                MediaGalleryCTA.PHOTOS.takeIf { !building.buildingMedia.isNullOrEmpty() },
                MediaGalleryCTA.MAP.takeIf { located },
                MediaGalleryCTA.STREET_VIEW.takeIf { located },
            ).takeIf { it.isNotEmpty() }?.let { ctas -> BuildingMediaCtaViewModel(ctas) { openMedia.value = it } },
            BuildingSummaryViewModel(building, savedBuildingIdField, null) { toggleSave() },
            building.summaryBox?.summaryBoxItems?.mapNotNull { it.displayText }?.takeIf { it.isNotEmpty() }
                ?.let(::BuildingKeyDetailsViewModel),
            building.description?.takeIf { it.isNotBlank() }?.let(::DescriptionModel),
            building.detailedInfo?.amenities?.takeIf { it.isNotEmpty() }?.let(::BuildingAmenitiesViewModel),
            units,
            building.detailedInfo?.buildingDetails?.takeIf { it.isNotEmpty() }
                ?.let { BuildingFactsViewModel(building.detailedInfo?.buildingOverviewSection?.title, it) },
            building.detailedInfo?.let { info ->
                val section = info.buildingDetailPoliciesSection
                (info.buildingDetailPolicies ?: section?.categories)?.takeIf { it.isNotEmpty() }?.let { policies ->
                    BuildingPoliciesViewModel(
                        section?.title, policies, section?.sectionDisclaimer,
                        section?.containAgentOnlyDetail == true, authenticatedUser.user?.isAgent == true
                    )
                }
            },
            building.buildingContacts?.takeIf { !it.buildingContactsSummary.isNullOrEmpty() }
                ?.let { BuildingContactsViewModel(it, BuildingTextFormatter.getStreetAddress(building)) },
            BuildingMapViewModel(building).takeIf { located },
            building.location?.let(::BuildingTransitViewModel)?.takeIf { it.nearbyStops.isNotEmpty() || it.transitRoutes.isNotEmpty() },
            building.detailedInfo?.schools?.takeIf { it.isNotEmpty() }?.let(::BuildingSchoolsViewModel),
            similarBuildings,
            BuildingDisclaimerViewModel(building.lastUpdatedAt),
        )
        return sections
    }

    override fun onCleared() {
        sections.filterIsInstance<SectionViewModel>().forEach { it.dispose() }
        subscriptions.forEach { it.dispose() }
        super.onCleared()
    }

    private companion object {
        const val HEADER_HEIGHT = 600
        const val UNITS_SHOWN = 5
        const val SIMILAR_SHOWN = 10
    }
}
