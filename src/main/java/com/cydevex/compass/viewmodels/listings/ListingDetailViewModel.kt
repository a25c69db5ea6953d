/*
 * Backs a listing detail screen: it loads one listing by its SHA or numeric property id through
 * the listing relations service and exposes the result, and values derived from it, to the screen.
 * loadListing sets up the bindings first and then sends the request. A loaded listing goes into
 * the listing holder, whose source subscription rebuilds listingDetail, displayId and the pricing
 * label. The same response starts the similar and similar-sold home requests and refreshes
 * isInCollection, cardViewModel and listingUpdates. isGuest, limitedTransaction and
 * regionAttributes are fixed at construction, while getters such as descriptionRestriction and
 * dealKey read current state on each call. Other calls resend the verification email, fetch the
 * realistService report link and send analytics events; clearSubscriptions and onCleared release
 * subscriptions.
 */
package com.cydevex.compass.viewmodels.listings

import apiv3.ClientResponse
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import apiv3.gen.identityprofileapi.ResendRegistrationRequest
import apiv3.gen.listing.listingstatus.ListingStatus
import apiv3.gen.listingtranslation.listingtranslationservice.OptionalField
import apiv3.gen.listingtranslation.listingtranslationservice.TranslationLoadListingsRequest
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.listingtranslation.processedlisting.ProcessedListingType
import apiv3.gen.listingtranslation.processedlisting.TransactionType
import apiv3.gen.people.api.person.Person
import apiv3.gen.people.models.PublicProfile
import apiv3.gen.realist.service.RealistUrlRequest
import apiv3.gen.realist.service.RealistUrlResponse
import apiv3.gen.similarhomes.similarhomesorchestrator.SimilarHomesRequest
import apiv3.gen.similarhomes.similarhomesorchestrator.SimilarHomesResponse
import apiv3.gen.userlistingrelation.userlistingrelationservice.LoadListingsRelationsRequest
import apiv3.gen.userlistingrelation.userlistingrelationservice.LoadListingsRelationsResponse
import apiv3.gen.userlistingrelation.userlistingrelationservice.UserListingRelationType

import com.cydevex.compass.R
import com.cydevex.compass.analytics.ShareListingAnalytics
import com.cydevex.compass.models.listings.ListingDetailSections
import com.cydevex.compass.models.listings.PaymentCalculations
import com.cydevex.compass.services.ReferringAgentApplicationService
import com.cydevex.corelibrary.models.listings.ListingDescriptionRestriction
import com.cydevex.corelibrary.services.NetworkBroadcastReceiverService
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import unnamed.AnalyticsHolder
import unnamed.Disposable
import unnamed.ErrorReporterProvider
import unnamed.IdentityProfileService
import unnamed.ListingAndBuildingUrlFactory
import unnamed.ListingRelationsService
import unnamed.ListingUtilsKt
import unnamed.NotificationPreference
import unnamed.RealistService
import unnamed.ReplaySubject
import unnamed.SessionHandler
import unnamed.SimilarHomesOrchestratorService

import java.util.UUID

import snail.Observable

/**
 * The constructor listing may be null; loadListings then relies on listingIdSha, which wins when
 * non-empty, or on compassPropertyId.
 */
class ListingDetailViewModel(
    private val userListingRelationService: ListingRelationsService,
    listing: ProcessedListing?,
    val listingIdSha: String?,
    private val compassPropertyId: String? = null,
    val userManager: SessionHandler,
    private val listingAndBuildingUrlFactory: ListingAndBuildingUrlFactory,
    val referringAgentApplicationService: ReferringAgentApplicationService,
    val appSource: String,
    networkBroadcastReceiverService: NetworkBroadcastReceiverService,
    val trackingId: UUID?,
    private val identityProfileService: IdentityProfileService,
    private val similarHomesOrchestratorService: SimilarHomesOrchestratorService,
    private val realistService: RealistService
) : ViewModel() {

    /**
     * Current listing, read through value, changed through update and watched through source in
     * setupBindings; it starts as the constructor listing, which may be null.
     */
    val listing = NotificationPreference(listing)
    /**
     * Holds only the referring-agent subscription made in setupBindings, which clearSubscriptions
     * disposes.
     */
    private var bindingsSubscription: Disposable? = null
    /**
     * Holds the session subscription from init, which onCleared disposes.
     */
    private var sessionSubscription: Disposable? = null
    /**
     * True only when the loaded relation reports the listing as added to a board; a missing flag
     * counts as false.
     */
    val isInCollection = NotificationPreference(false)
    val calculatorState: NotificationPreference<PaymentCalculations?> = NotificationPreference(null)

    val descriptionRestriction: ListingDescriptionRestriction?
        get() {
            // A pending resend overrides any listing-based restriction; with no resend and no
            // listing the result is null.
            return if (resendInProgress) {
                ListingDescriptionRestriction.SENDING_VERIFICATION_EMAIL
            } else {
                listing.value?.let {
                    // The second argument is true when no user is signed in.
                    ListingUtilsKt.getDescriptionRestriction(it, userManager.user == null)
                }
            }
        }

    val listingDetail = NotificationPreference<ListingDetailSections?>(null)
    val similarHomes = NotificationPreference<List<ProcessedListing>>(emptyList())

    val similarSoldHomes = NotificationPreference<List<ProcessedListing>>(emptyList())

    /**
     * Emits Unit after each load response that carried a listing.
     */
    val listingUpdates = ReplaySubject<Unit>(1)
    /**
     * Emits on each referring-agent update once setupBindings has subscribed.
     */
    val routedAgentReceived = Observable<Unit>()
    /**
     * Null until a listing is held; rebuilt after each successful load.
     */
    var cardViewModel =
        this.listing.value?.let { ListingCardViewModel(it, trackingId = trackingId) }
    /**
     * Computed once, from the initial listing's geoID; a listing loaded later does not
     * recompute it.
     */
    var regionAttributes = userManager.user?.let { user ->
        user.regions?.find {
            it.id == this.listing.value?.location?.geoID
        }
    }?.listingStatusNames

    /**
     * Price text set in setupBindings; the value "--" also withholds the price from listingDetail.
     */
    var displayId: String? = null

    /**
     * setupBindings sets this only for short-term rentals and does not clear it when a later
     * listing has another type.
     */
    var pricingLabelResId: Int? = null

    /**
     * Fires when the property id is not numeric or when the load request fails.
     */
    val errorLoadingListing = Observable<Unit>()

    /**
     * Fixed at construction. With no user, let yields null and null == true is false, so a
     * signed-out viewer is not a guest; a signed-in user who is neither verified nor an agent is.
     */
    val isGuest = userManager.user?.let { !it.isVerifiedOrAgent } == true
    val dealKey: String?
        get() = if (limitedTransaction) {
            null
        } else {
            listing.value?.dealInfo?.dealKey
        }

    val resendEmailResult = Observable<Boolean>()
    /**
     * Blocks overlapping resend requests and makes descriptionRestriction report a pending send.
     */
    var resendInProgress = false
    var realistReportLink = NotificationPreference<String?>(null)

    /**
     * Filled with postValue from session state, so updates can arrive off the main thread; the
     * value is the session's profile or null.
     */
    var agentPublicProfile = MutableLiveData<PublicProfile?>()

    /**
     * Evaluated once, so a listing loaded later with another transaction type does not change it.
     */
    private val limitedTransaction: Boolean =
        (this.listing.value?.dealInfo?.transactionType == TransactionType.LIMITED)

    init {
        // Stored so that onCleared can dispose it.
        sessionSubscription = userManager.observeState().subscribe(
            onNext = {
                agentPublicProfile.postValue(it?.profile)
            }
        )
        this.listing.value?.let {
            cardViewModel = ListingCardViewModel(it, trackingId = trackingId)
        }
    }

    val isSoldOrRented: Boolean
        get() {
            // Guests are never told a listing is sold or rented.
            return if (isGuest) {
                false
            } else {
                listing.value?.status == ListingStatus.SOLD ||
                        listing.value?.status == ListingStatus.RENTED
            }
        }
    val encodedListingId: String?
        get() {
            // Uses only the constructor SHA, unlike pdfUrl, which prefers the loaded listing's
            // SHA.
            return listingIdSha?.let { listingAndBuildingUrlFactory.buildUrl(it) }
        }

    val routedAgent: Person?
        get() = if (isGuest) null else referringAgentApplicationService.getReferringAgent()

    fun loadListings() {
        val request =
            LoadListingsRelationsRequest().apply {
                // Requests the board relation, which supplies isInCollection.
                relationTypes = listOf(UserListingRelationType.BOARDS)
                loadListingsRequest = (
                    TranslationLoadListingsRequest().apply {
                        optionalFieldsToInclude = (
                            mutableListOf(
                                OptionalField.CONTACT_INFOS,
                                OptionalField.TRANSIT,
                                OptionalField.LISTING_DETAILS,
                                OptionalField.SCHOOLS
                            )
                        )
                        // When the SHA is absent or empty and there is no property id, the request
                        // is sent with neither id set.
                        when {
                            listingIdSha.isNullOrEmpty().not() -> listingIDSHAs = (
                                mutableListOf(
                                    listingIdSha!!
                                )
                            )
                            compassPropertyId != null -> {
                                try {
                                    // apply is inline, so the return below leaves loadListings
                                    // itself. A non-numeric id is logged, raises errorLoadingListing, and
                                    // no request is sent.
                                    compassPropertyIds = (mutableListOf(compassPropertyId!!.toLong()))
                                } catch (e: NumberFormatException) {
                                    ErrorReporterProvider.reporter
                                        ?.let { it.logError("Invalid compassPropertyId", e) }
                                    errorLoadingListing.next(Unit)
                                    return
                                }
                            }
                            else -> {
                            }
                        }
                    }
                )
            }

        // Only the first relation is used. A response without a listing still starts the
        // similar-home loads but leaves listing, isInCollection and cardViewModel unchanged.
        userListingRelationService.loadListingsRelations(request, null)
            .subscribe(
                onNext = {
                    loadSimilarHomes()
                    loadSimilarSoldHomes()

                    val processedListingRelations =
                        (it.result as LoadListingsRelationsResponse).listingRelations
                    processedListingRelations?.firstOrNull()?.let { relation ->
                        val listing = relation.listing
                        // The similar-home requests above start before this update, so they read
                        // the listing held before this response; on a first load from a null
                        // listing they fall back to the constructor ids.
                        listing?.let { listing ->
                            this.listing.update(listing)
                            isInCollection.update(
                                (
                                    relation.userListingRelation?.boardsRelation?.addedToBoard
                                ) == true
                            )
                            // Rebuilt so the card shows the newly loaded listing rather than the
                            // constructor one.
                            cardViewModel = ListingCardViewModel(listing, trackingId = trackingId)
                            listingUpdates.next(Unit)
                        }
                    }
                },
                onError = {
                    errorLoadingListing.next(Unit)
                }
            )
    }

    private fun loadSimilarHomes() {
        val request = SimilarHomesRequest().apply {
            val listing = this@ListingDetailViewModel.listing.value
            var id: String? = listing?.listingIDSHA

            // Only null falls back to the constructor SHA. An empty SHA on the listing is kept, so
            // a listing SHA "" with listingIdSha "abc" leaves id as "" and takes the property-id
            // branch.
            if (id == null) {
                id = listingIdSha
            }

            if (id.isNullOrEmpty().not()) {
                anchorListing = id
            } else {
                var propId: Long? = listing?.compassPropertyID
                if (propId == null) {
                    try {
                        propId = compassPropertyId?.toLong()
                    } catch (ex: NumberFormatException) {
                        // A non-numeric id is only logged; propId stays null and the request is
                        // still sent.
                        ErrorReporterProvider.reporter?.let { it.logError("Invalid propertyId", ex) }
                    }
                }
                compassPropertyId = propId
            }
            // Asks for four results.
            numResults = 4
        }

        // A failed call replaces any earlier result with an empty list.
        similarHomesOrchestratorService.similarHomes(request).subscribe(
            onNext = {
                similarHomes.update((it.result as SimilarHomesResponse).similarHomes.orEmpty())
            },
            onError = {
                similarHomes.update(emptyList())
            }
        )
    }

    /**
     * Built like loadSimilarHomes, but sent through the other service call and stored in
     * similarSoldHomes. Failures empty the list in both.
     */
    private fun loadSimilarSoldHomes() {
        val request = SimilarHomesRequest().apply {
            val listing = this@ListingDetailViewModel.listing.value
            var id: String? = listing?.listingIDSHA

            if (id == null) {
                id = listingIdSha
            }

            if (id.isNullOrEmpty().not()) {
                anchorListing = id
            } else {
                var propId: Long? = listing?.compassPropertyID
                if (propId == null) {
                    try {
                        propId = compassPropertyId?.toLong()
                    } catch (ex: NumberFormatException) {
                        ErrorReporterProvider.reporter?.let { it.logError("Invalid propertyId", ex) }
                    }
                }
                compassPropertyId = propId
            }
            numResults = 4
        }

        similarHomesOrchestratorService.similarSoldHomes(request).subscribe(
            onNext = {
                similarSoldHomes.update((it.result as SimilarHomesResponse).similarHomes.orEmpty())
            },
            onError = {
                similarSoldHomes.update(emptyList())
            }
        )
    }

    /**
     * Reloads through loadListings without resetting any state first.
     */
    fun refresh() {
        loadListings()
    }

    fun resendVerificationEmail() {
        // A call made while one is pending does nothing and emits no result.
        if (resendInProgress) {
            return
        }

        // Set before the request so that descriptionRestriction reports the sending state at once.
        resendInProgress = true

        val request = ResendRegistrationRequest()

        identityProfileService.resendRegistration(request).subscribe(
            onNext = {
                // Cached responses do not finish the resend
                if (it.source == ClientResponse.Source.CACHE) {
                    // The flag stays set after this early return, so later resendVerificationEmail calls are
                    // ignored until a non-cache response or an error arrives.
                    return@subscribe
                }

                resendInProgress = false
                resendEmailResult.next(true)
            },
            onError = {
                resendInProgress = false
                resendEmailResult.next(false)
            }
        )
    }

    fun setupBindings() {
        // Each listing value rebuilds every section, and a null listing yields sections of nulls
        // and clears displayId. Transaction details are passed only to signed-in users. Schools
        // are sorted by their lowest non-null level and then by name; compareBy puts a null key
        // first, so schools without levels lead. For example, levels [3, null, 1] give the key 1.
        listing.source
            .subscribe(
                onNext = { processedListing ->
                    displayId = processedListing?.let { ListingUtilsKt.getPriceText(it) }
                    listingDetail.update(
                        ListingDetailSections(
                            processedListing?.history,
                            processedListing?.detailedInfo?.agentOnlyInfo,
                            processedListing?.rentalInfo,
                            processedListing?.detailedInfo?.keyDetails,
                            processedListing?.detailedInfo?.listingDetails,
                            processedListing?.databaseSource,
                            processedListing?.buildingInfo,
                            Pair(processedListing?.description, null),
                            processedListing?.location,
                            processedListing?.detailedInfo?.assessorDetails,
                            processedListing?.detailedInfo?.schools?.sortedWith(compareBy({ it.levels?.filterNotNull()?.minOrNull() }, { it.name })),
                            processedListing?.location?.transit,
                            if (userManager.user != null) processedListing?.publicInfo?.transactionDetails else null,
                            if ((processedListing?.let { ListingUtilsKt.isPriceHidden(it) } == true) || (processedListing?.let { ListingUtilsKt.hasRentalInfo(it) } == true) || displayId == "--") {
                                // The price is withheld when it is hidden, when the listing has
                                // rental info, or when the price text is "--". displayId is
                                // assigned just above, so this test sees the current listing's
                                // text.
                                null
                            } else {
                                processedListing?.price
                            },
                            processedListing?.detailedInfo?.amenities,
                            processedListing?.openHouses
                        )
                    )

                    if (processedListing?.listingType == ProcessedListingType.SHORT_TERM_RENTAL) {
                        pricingLabelResId = R.string.seasonal_pricing
                    }
                }
            )

        // Kept so that clearSubscriptions() can release it.
        bindingsSubscription = referringAgentApplicationService.referringAgentUpdates().subscribe(
            onNext = {
                routedAgentReceived.next(Unit)
            }
        )
    }

    fun trackContactClicked() {
        // Sends no event without the constructor SHA. A missing geography, transaction type or
        // listing type is sent as an empty string.
        listingIdSha ?: return

        val geography = listing.value?.location?.geoID ?: ""
        val transactionType = listing.value?.dealInfo?.transactionType ?: ""
        val listingType = listing.value?.listingType ?: ""

        AnalyticsHolder.tracker?.track(
            "Listing Page Clicked Contact Button",
            mapOf(
                "App" to appSource,
                "Display Type" to "Listing Screen",
                "Listing Geography" to geography,
                "Listing Transaction Type" to transactionType,
                "Listing Type" to listingType,
                "ListingIdSHA" to listingIdSha
            )
        )
    }

    fun trackOpenHouseTap() {
        AnalyticsHolder.tracker?.track("Listing Page - Open House Tapped")
    }

    fun copyListingLink() {
        // listOfNotNull gives an empty list when listingIdSha is null.
        ShareListingAnalytics.trackListingShared(userManager.user, listOfNotNull(listingIdSha), type = ShareListingAnalytics.ShareType.CopyLink)
    }

    fun shareListing(shareBody: String?) {
        ShareListingAnalytics.trackListingShared(userManager.user, listOfNotNull(listingIdSha), type = ShareListingAnalytics.ShareType.NativeShareSheet, note = shareBody)
    }

    fun trackCalculatorOpened() {
        AnalyticsHolder.tracker?.track("Listing Page - Show Mortgage Calculator Tapped")
    }

    fun trackStreetViewTap() {
        AnalyticsHolder.tracker?.track("Listing Page - Street View CTA Clicked")
    }

    fun loadListing() {
        // Bindings come first so their subscriptions exist before the load response updates
        // listing.
        setupBindings()
        refresh()
    }

    fun updateCalculatorState(paymentCalculations: PaymentCalculations?) {
        calculatorState.update(paymentCalculations)
    }

    fun clearSubscriptions() {
        // Releases the referring-agent service and the bindings subscription; the session
        // subscription is left for onCleared.
        referringAgentApplicationService.clear()
        bindingsSubscription?.dispose()
    }

    fun requestRealistReport() {
        // Street, city, state and zip are joined with single spaces; the unit number and property
        // type travel in their own fields.
        val address =
            "${listing.value?.location?.prettyAddress} ${listing.value?.location?.city} ${listing.value?.location?.state} ${
                listing.value?.location?.zipCode
            }"

        val request = RealistUrlRequest().apply {
            this.address = (address)
            unitNumber = (listing.value?.location?.unitNumber)
            // The report is always requested for a single property, not a building.
            isBuilding = (false)
            propertyType = (listing.value?.detailedInfo?.propertyType)
        }

        // A failure sets the link to null and replaces any earlier link.
        realistService.getRealistUrl(request).subscribe(
            onNext = {
                realistReportLink.update((it.result as RealistUrlResponse).url)
            },
            onError = {
                realistReportLink.update(null)
            }
        )
    }

    /**
     * True while an agent brands the session: a branding agent's public profile is pending for it
     * (agentPublicProfile follows the same state).
     */
    val isBrandedExperience: Boolean
        get() = userManager.pendingState?.profile != null

    /** Agents get no sticky contact button: it contacts the listing's agents. */
    val stickyButtonHidden: Boolean
        get() = userManager.user?.isAgent == true

    /**
     * The history rows' labels by listing status name: the names the user's region gives the
     * statuses (regionAttributes). Null without a region, so every row takes the default label.
     */
    val listingHistory: Map<String, String>?
        get() = regionAttributes?.mapKeys { it.key.name }

    /** The SHA of the listing shown: the loaded listing's, else the one the screen was opened with. */
    val listingId: String
        get() = listing.value?.listingIDSHA ?: listingIdSha.orEmpty()

    /** The link sent with the listing when it is emailed or shared: its page on the app's web host. */
    val pdfUrl: String?
        get() = listingId.takeIf { it.isNotEmpty() }?.let { listingAndBuildingUrlFactory.buildUrl(it) }

    /** The listing's own disclaimer, shown after the standard one; else its region's. */
    val disclaimerText: String?
        get() = listing.value?.dealInfo?.disclaimer ?: listing.value?.dealInfo?.regionalDisclaimer

    fun trackSaveClicked() {
        // Uses listingId, so the event is sent even without the constructor SHA, with an empty id
        // when no SHA is known.
        AnalyticsHolder.tracker?.track("Listing Page - Save Tapped", mapOf("App" to appSource, "ListingIdSHA" to listingId))
    }

    /** The collection screen saved the listing to the board [boardId]. */
    fun onAddedToBoard(boardId: String?) {
        AnalyticsHolder.tracker?.track(
            "Listing Page - Listing Saved",
            mapOf("App" to appSource, "ListingIdSHA" to listingId, "board_id" to boardId)
        )
    }

    /**
     * The user signed in from this screen: the listing is loaded again under the new session, so
     * its saved state and description restriction become the user's.
     */
    fun onLoginCompleted() {
        refresh()
    }

    override fun onCleared() {
        // Disposes the session subscription before the base class finishes clearing.
        sessionSubscription?.dispose()
        super.onCleared()
    }
}
