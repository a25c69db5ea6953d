/*
 * Builds a mixed set of listing, building and general view models. Most builders forward the
 * caller's arguments unchanged, sometimes under a new parameter name, and add sessionManager, the
 * user or one dataProvider service; a few take no dependencies at all. The one with a decision is
 * mapConstantsViewModel, which picks the map's starting target from the stored search, the user's
 * region or a default search. The map and listing media builders each make a
 * ListingAndBuildingUrlFactory from the endpoint manager's current base URL.
 */
package com.cydevex.compass.factories

import apiv3.gen.buildingtranslation.floorplan.FloorPlan
import apiv3.gen.listingtranslation.processedlisting.ListingPrice
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.listingtranslation.processedlistingassessordata.AssessorDetailsCategory
import apiv3.gen.listingtranslation.processedlistingassessordata.OwnerInfo
import apiv3.gen.listingtranslation.processedlistingassessordata.PropertyEvaluation
import apiv3.gen.listingtranslation.processedlistingassessordata.PropertyTax
import apiv3.gen.messier.helpers.TransactionListingStatus
import com.cydevex.compass.extensions.defaultSearchQuery
import com.cydevex.compass.extensions.toMapConstants
import com.cydevex.compass.listingsAndBuildings.helpers.MediaGalleryCTA
import com.cydevex.compass.models.listings.PaymentCalculations
import java.util.UUID
import unnamed.AppSettingsViewModel
import unnamed.BlankViewModel
import unnamed.BuildingInfoViewModel
import unnamed.BuildingTransactionsViewModel
import unnamed.ConfidentialDataViewModel
import unnamed.SectionModel
import unnamed.ListingAndBuildingUrlFactory
import unnamed.DefaultViewModel
import unnamed.FloorPlansViewModel
import unnamed.ImageGalleryViewModel
import unnamed.ListingMediaViewModel
import unnamed.ListingPaymentViewModel
import unnamed.MapConstantsViewModel
import unnamed.PhotoViewModel
import unnamed.PlaceholderViewModel
import unnamed.PropertyAssessmentViewModel
import unnamed.TitleEditViewModel
import unnamed.UserAccountViewModel
import unnamed.UserScopeViewModel

// CompassViewModelFactory's builders for the Unnamed view models, apart from the class so that they
// compile with those view models.

fun CompassViewModelFactory.mapConstantsViewModel(): MapConstantsViewModel {
    // Last search area first; agents then fall back to their region, everyone else to the default search area.
    val location = compassFactory.service.searchPersistenceService.searchQuery
        ?.let { it.toMapConstants() }
        ?: if (sessionManager.user?.isAgent == true) {
            // Example: with no stored query, an agent whose region is set gets that region's map
            // constants; if the region is missing, location is null and the view model gets a null
            // target.
            sessionManager.user?.region?.mapConstants
        } else {
            // This branch is reached for non-agents and when sessionManager.user is null, since
            // isAgent == true is then false; a stored query, when present, wins before either
            // branch.
            defaultSearchQuery().toMapConstants()
        }
    return MapConstantsViewModel(
        mapTarget = location,
        listingAndBuildingUrlFactory = ListingAndBuildingUrlFactory(coreLibraryFactory.endpointManager.baseUrl)
    )
}

/**
 * sessionId defaults to null; selectedTab becomes selectedCTA, and the whole sessionManager, not
 * just its user, is passed as authenticatedUser.
 */
fun CompassViewModelFactory.processedListingViewModel(
    listing: ProcessedListing, showDetails: Boolean,
    selectedTab: MediaGalleryCTA, sessionId: UUID? = null
): ListingMediaViewModel =
    ListingMediaViewModel(
        processedListing = listing,
        showDetails = showDetails,
        selectedCTA = selectedTab,


        sessionId = sessionId,
        listingAndBuildingUrlFactory = ListingAndBuildingUrlFactory(coreLibraryFactory.endpointManager.baseUrl),
        authenticatedUser = sessionManager
    )

fun CompassViewModelFactory.confidentialDataViewModel(confidentialData: List<SectionModel>) = ConfidentialDataViewModel(confidentialData)

fun CompassViewModelFactory.floorPlansViewModel(buildingID: String, floorPlansInfo: Map<String, List<FloorPlan>>) = FloorPlansViewModel(buildingID, floorPlansInfo)

/**
 * status and buildingID are forwarded with the building translation service and sessionManager.
 */
fun CompassViewModelFactory.transactionViewModel(buildingID: String, status: TransactionListingStatus) =
    BuildingTransactionsViewModel(buildingID, status, dataProvider.createBuildingTranslationService(), sessionManager)

/**
 * All four arguments may be null and are forwarded in order with sessionManager.
 */
fun CompassViewModelFactory.listingPaymentViewModel(paymentInfo: ListingPrice?, paymentCalculations: PaymentCalculations?, listingStatus: String?, buildingId: String?) =
    ListingPaymentViewModel(paymentInfo, paymentCalculations, listingStatus, buildingId, sessionManager)

fun CompassViewModelFactory.buildingInfoViewModel(buildingID: String) = BuildingInfoViewModel(buildingID, dataProvider.createBuildingTranslationService())

/**
 * sequence and boardId may be null.
 */
fun CompassViewModelFactory.photoViewModel(boardId: String?, sequence: Long?, isPlaceholder: Boolean) =
    PhotoViewModel(boardId, sequence, isPlaceholder)

fun CompassViewModelFactory.imageGalleryViewModel(imageURLs: List<String>): ImageGalleryViewModel =
    ImageGalleryViewModel(
        imageUrls = imageURLs
    )

/**
 * Takes the persistor from coreLibraryFactory.persistence and the cache path, both read when the
 * view model is built.
 */
fun CompassViewModelFactory.appSettingsViewModel() = AppSettingsViewModel(coreLibraryFactory.persistence.getPersistor(), coreLibraryFactory.cachePath)

/**
 * title is passed as underlyingValue; buildingId may be null.
 */
fun CompassViewModelFactory.titleEditViewModel(buildingId: String?, title: String) =
    TitleEditViewModel(buildingId = buildingId, underlyingValue = title)

fun CompassViewModelFactory.blankViewModel() = BlankViewModel()

fun CompassViewModelFactory.placeholderViewModel(): PlaceholderViewModel {
    return PlaceholderViewModel()
}

fun CompassViewModelFactory.defaultViewModel(): DefaultViewModel {
    return DefaultViewModel()
}

fun CompassViewModelFactory.userScopeViewModel() = UserScopeViewModel(
    userManager = sessionManager
)

/**
 * All four inputs may be null and are forwarded under the view model's names: tax as propertyTax,
 * category as assessorDetailsCategory.
 */
fun CompassViewModelFactory.propertyAssessmentViewModel(
    evaluation: PropertyEvaluation?,
    tax: PropertyTax?,
    ownerInfo: OwnerInfo?,
    category: AssessorDetailsCategory?
): PropertyAssessmentViewModel {
    return PropertyAssessmentViewModel(
        evaluation = evaluation,
        propertyTax = tax,
        ownerInfo = ownerInfo,
        assessorDetailsCategory = category
    )
}

/**
 * Passes a nullable flag: null when there is no user, otherwise the user's isAgent value.
 */
fun CompassViewModelFactory.userAccountViewModel(): UserAccountViewModel = UserAccountViewModel(sessionManager.user?.isAgent)

