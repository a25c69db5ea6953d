package com.cydevex.compass.viewmodels.listings

import apiv3.ClientResponse
import apiv3.gen.identityprofileapi.ResendRegistrationRequest
import apiv3.gen.listing.listingstatus.ListingStatus
import apiv3.gen.listingtranslation.listingtranslationservice.OptionalField
import apiv3.gen.listingtranslation.listingtranslationservice.TranslationLoadListingsRequest
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.listingtranslation.processedlisting.ProcessedListingType
import apiv3.gen.listingtranslation.processedlisting.TransactionType
import apiv3.gen.people.api.person.Person
import apiv3.gen.realist.service.RealistUrlRequest
import apiv3.gen.realist.service.RealistUrlResponse
import apiv3.gen.similarhomes.similarhomesorchestrator.SimilarHomesRequest
import apiv3.gen.similarhomes.similarhomesorchestrator.SimilarHomesResponse
import apiv3.gen.userlistingrelation.userlistingrelationservice.LoadListingsRelationsRequest
import apiv3.gen.userlistingrelation.userlistingrelationservice.LoadListingsRelationsResponse
import apiv3.gen.userlistingrelation.userlistingrelationservice.UserListingRelationType

import com.cydevex.compass.R
import com.cydevex.compass.models.listings.PaymentCalculations
import com.cydevex.compass.services.ReferringAgentApplicationService
import com.cydevex.corelibrary.models.listings.ListingDescriptionRestriction
import com.cydevex.corelibrary.services.NetworkBroadcastReceiverService
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import com.instabug.library.aj9
import com.instabug.library.b
import com.instabug.library.c45
import com.instabug.library.d45
import com.instabug.library.dy5
import com.instabug.library.ec5
import com.instabug.library.f75
import com.instabug.library.jm
import com.instabug.library.lb8
import com.instabug.library.lh9
import com.instabug.library.ns9
import com.instabug.library.nw6
import com.instabug.library.r31
import com.instabug.library.s31
import com.instabug.library.s84
import com.instabug.library.t97
import com.instabug.library.te2
import unnamed.ReplaySubject
import com.instabug.library.y65
import com.instabug.library.y74
import com.instabug.library.yh0

import java.util.UUID

import snail.Observable

/**
 * Screen state for one listing. The listing may be passed in already loaded, or found later by SHA
 * or by numeric property id. Guests see no sold or rented status, no referring agent, and
 * transaction details come only from the listing's public info.
 */
class ListingDetailViewModel(
    private val userListingRelationService: lh9,
    listing: ProcessedListing?,
    val listingIdSha: String?,
    private val compassPropertyId: String? = null,
    val sessionManager: y74,
    private val listingAndBuildingUrlFactory: d45,
    val referringAgentApplicationService: ReferringAgentApplicationService,
    val feature: String,
    networkBroadcastReceiverService: NetworkBroadcastReceiverService,
    val trackingId: UUID?,
    private val identityProfileService: s84,
    private val similarHomesOrchestratorService: lb8,
    private val realistService: t97
) : ns9() {

    val listingHolder = aj9(listing)
    private var bindingsSubscription: te2? = null
    val saveStatus = aj9(false)
    val paymentCalculationsHolder: aj9<PaymentCalculations?> = aj9(null)

    val descriptionRestriction: ListingDescriptionRestriction?
        get() {
            // An active resend overrides any restriction that comes from the listing itself.
            return if (resendInProgress) {
                ListingDescriptionRestriction.SENDING_VERIFICATION_EMAIL
            } else {
                listingHolder.b()?.let {
                    nw6.a(it, sessionManager.d() == null)
                }
            }
        }

    val bindingsData = aj9<y65?>(null)
    val similarHomes = aj9<List<ProcessedListing>?>(null)

    val similarSoldHomes = aj9<List<ProcessedListing>?>(null)

    val loadingSignal = ReplaySubject<Unit?>(1)
    val bindingsReadyEvent = Observable<Unit>()
    var cardViewModel =
        listingHolder.b()?.let { ListingCardViewModel(it, trackingId = trackingId) }
    /**
     * Computed once, from the initial listing's regionId; a listing loaded later does not
     * recompute it.
     */
    var regionAttributes = sessionManager.d()?.let { user ->
        user.regions?.find {
            it.id == listingHolder.b()?.location?.regionId
        }
    }?.attributes

    var displayId: String? = null

    var pricingLabelResId: Int? = null

    val errorEvent = Observable<Unit>()

    val isGuest = sessionManager.d()?.isGuest == true
    val dealKey: String?
        get() = if (limitedTransaction) {
            null
        } else {
            listingHolder.b()?.dealInfo?.dealKey
        }

    val resendResult = Observable<Boolean>()
    var resendInProgress = false
    var realistUrlHolder = aj9<String?>(null)

    var sessionData = dy5()

    /**
     * Read once, from the listing given at construction; listings loaded later do not change it,
     * so dealKey stays null for a LIMITED deal.
     */
    private val limitedTransaction: Boolean =
        (listingHolder.b()?.dealInfo?.transactionType == TransactionType.LIMITED)

    init {
        sessionManager.e().b(
            onSuccess = {
                sessionData.o(it?.a())
            }
        )
        listingHolder.b()?.let {
            cardViewModel = ListingCardViewModel(it, trackingId = trackingId)
        }
    }

    val isSoldOrRented: Boolean
        get() {
            return if (isGuest) {
                false
            } else {
                listingHolder.b()?.listingStatus == ListingStatus.SOLD ||
                        listingHolder.b()?.listingStatus == ListingStatus.RENTED
            }
        }
    val encodedListingId: String?
        get() {
            return listingIdSha?.let { listingAndBuildingUrlFactory.b(it) }
        }

    val person: Person?
        get() = if (isGuest) null else referringAgentApplicationService.currentReferringAgent()

    fun loadListings() {
        val request =
            LoadListingsRelationsRequest().apply {
                setRelationTypes(r31.d(UserListingRelationType.BOARDS))
                setListingsRequest(
                    TranslationLoadListingsRequest().apply {
                        setOptionalFieldsToInclude(
                            s31.n(
                                OptionalField.CONTACT_INFOS,
                                OptionalField.TRANSIT,
                                OptionalField.LISTING_DETAILS,
                                OptionalField.SCHOOLS
                            )
                        )
                        // The SHA wins whenever it is non-empty; the property id is used only when
                        // the SHA is null or empty. With neither, the request goes out without any
                        // id.
                        when {
                            listingIdSha.isNullOrEmpty().not() -> setListingIDSHAs(
                                r31.d(
                                    listingIdSha
                                )
                            )
                            compassPropertyId != null -> {
                                try {
                                    // apply is inline, so the return below leaves loadListings
                                    // itself. A non-numeric id is logged, raises errorEvent, and
                                    // no request is sent.
                                    setCompassPropertyIds(r31.d(compassPropertyId!!.toLong()))
                                } catch (e: NumberFormatException) {
                                    ec5.a.b()
                                        ?.let { it.a("Invalid compassPropertyId", e) }
                                    errorEvent.next(Unit)
                                    return
                                }
                            }
                            else -> {
                            }
                        }
                    }
                )
            }

        // Similar homes are requested before this response's listing is stored, so they are keyed
        // by whatever listing was held when the call was made, or by the constructor ids.
        userListingRelationService.d(request)
            .b(
                onSuccess = {
                    loadSimilarHomes()
                    loadSimilarSoldHomes()

                    val processedListingRelations =
                        (it.result as LoadListingsRelationsResponse).processedListingRelations
                    processedListingRelations?.firstOrNull()?.let { relation ->
                        val listing = relation.listing
                        listing?.let { listing ->
                            listingHolder.c(listing)
                            saveStatus.c(
                                yh0.a(
                                    relation.userListingRelation?.boardsRelation?.saved
                                )
                            )
                            cardViewModel = ListingCardViewModel(listing, trackingId = trackingId)
                            loadingSignal.next(null)
                        }
                    }
                },
                onError = {
                    errorEvent.next(Unit)
                }
            )
    }

    private fun loadSimilarHomes() {
        val request = SimilarHomesRequest().apply {
            val listing = listingHolder.b()
            var id: String? = listing?.listingIdSHA

            // Precedence is the held listing's SHA, then the constructor SHA. An empty SHA on the
            // held listing is not null, so it skips listingIdSha and goes to the property id
            // branch.
            if (id == null) {
                id = listingIdSha
            }

            if (id.isNullOrEmpty().not()) {
                setListingIdSHA(id)
            } else {
                var propId: Long? = listing?.compassPropertyId
                if (propId == null) {
                    // If parsing fails, the failure is logged and the request is still sent with a
                    // null property id.
                    try {
                        propId = compassPropertyId?.toLong()
                    } catch (ex: NumberFormatException) {
                        ec5.a.b()?.let { it.a("Invalid propertyId", ex) }
                    }
                }
                setPropertyId(propId)
            }
            // At most 4 results are requested.
            setLimit(4)
        }

        similarHomesOrchestratorService.b(request).b(
            onSuccess = {
                similarHomes.c((it.result as SimilarHomesResponse).listings)
            },
            onError = {
                similarHomes.c(null)
            }
        )
    }

    /**
     * Built like loadSimilarHomes, but sent through the other service call and stored in
     * similarSoldHomes. Failures clear the list to null in both.
     */
    private fun loadSimilarSoldHomes() {
        val request = SimilarHomesRequest().apply {
            val listing = listingHolder.b()
            var id: String? = listing?.listingIdSHA

            if (id == null) {
                id = listingIdSha
            }

            if (id.isNullOrEmpty().not()) {
                setListingIdSHA(id)
            } else {
                var propId: Long? = listing?.compassPropertyId
                if (propId == null) {
                    try {
                        propId = compassPropertyId?.toLong()
                    } catch (ex: NumberFormatException) {
                        ec5.a.b()?.let { it.a("Invalid propertyId", ex) }
                    }
                }
                setPropertyId(propId)
            }
            setLimit(4)
        }

        similarHomesOrchestratorService.d(request).b(
            onSuccess = {
                similarSoldHomes.c((it.result as SimilarHomesResponse).listings)
            },
            onError = {
                similarSoldHomes.c(null)
            }
        )
    }

    fun refresh() {
        loadListings()
    }

    fun resendEmail() {
        // Only one resend can run at a time; while it runs, descriptionRestriction reports
        // SENDING_VERIFICATION_EMAIL.
        if (resendInProgress) {
            return
        }

        resendInProgress = true

        val request = ResendRegistrationRequest()

        identityProfileService.h(request).b(
            onSuccess = {
                // Cached responses do not finish the resend
                if (it.source == ClientResponse.Source.CACHE) {
                    // The flag stays set after this early return, so later resendEmail calls are
                    // ignored until a non-cache response or an error arrives.
                    return@b
                }

                resendInProgress = false
                resendResult.next(true)
            },
            onError = {
                resendInProgress = false
                resendResult.next(false)
            }
        )
    }

    fun setupBindings() {
        listingHolder.a()
            .b(
                onSuccess = { p ->
                    displayId = p?.let { nw6.g(it) }
                    bindingsData.c(
                        y65(
                            p?.history,
                            p?.detailedInfo?.agentOnlyInfo,
                            p?.rentalInfo?.rentalDetails,
                            p?.detailedInfo?.keyDetails,
                            p?.detailedInfo?.features,
                            p?.databaseSource,
                            p?.buildingInfo?.buildingAmenities,
                            Pair(p?.description, null),
                            p?.location,
                            p?.detailedInfo?.assessorDetails,
                            p?.detailedInfo?.schools?.sortedWith(f75()),
                            p?.detailedInfo?.transit,
                            if (isGuest) p?.publicInfo?.transactionDetails else null,
                            if (yh0.a(p?.let { nw6.y(it) }) || yh0.a(p?.let { nw6.K(it) }) || displayId == "--") {
                                null
                            } else {
                                p?.price
                            }
                        )
                    )

                    if (p?.listingType == ProcessedListingType.SHORT_TERM_RENTAL) {
                        pricingLabelResId = R.string.seasonal_pricing
                    }
                }
            )

        // Kept so that dispose() can release it.
        bindingsSubscription = referringAgentApplicationService.referringAgentUpdates().b(
            onSuccess = {
                bindingsReadyEvent.next(Unit)
            }
        )
    }

    fun trackContactClick() {
        // No event is sent without a listing SHA.
        listingIdSha ?: return

        // Missing listing fields are sent as empty strings, so each event carries the same keys.
        val geography = listingHolder.b()?.location?.geography ?: ""
        val transactionType = listingHolder.b()?.dealInfo?.transactionType ?: ""
        val listingType = listingHolder.b()?.listingType ?: ""

        jm.a.a()?.b(
            "Listing Page Clicked Contact Button",
            mapOf(
                "App" to feature,
                "Display Type" to "Listing Screen",
                "Listing Geography" to geography,
                "Listing Transaction Type" to transactionType,
                "Listing Type" to listingType,
                "ListingIdSHA" to listingIdSha
            )
        )
    }

    fun trackOpenHouseTap() {
        jm.a.a()?.b("Listing Page - Open House Tapped")
    }

    fun copyListingLink() {
        c45.a.a(sessionManager)
    }

    fun shareListing(shareBody: String?) {
        c45.a.b(listingIdSha, shareBody, sessionManager)
    }

    fun trackMortgageCalculatorTap() {
        jm.a.a()?.b("Listing Page - Show Mortgage Calculator Tapped")
    }

    fun trackStreetViewTap() {
        jm.a.a()?.b("Listing Page - Street View CTA Clicked")
    }

    /**
     * Bindings are set up before the load starts.
     */
    fun start() {
        setupBindings()
        refresh()
    }

    fun setPaymentCalculations(paymentCalculations: PaymentCalculations?) {
        paymentCalculationsHolder.c(paymentCalculations)
    }

    fun dispose() {
        // The referring agent service is cleared first, then the subscription is released.
        referringAgentApplicationService.clear()
        bindingsSubscription?.dispose()
    }

    fun getRealistURL() {
        // The four parts are joined with single spaces: street, geography, state, zip.
        val address =
            "${listingHolder.b()?.location?.streetAddress} ${listingHolder.b()?.location?.geography} ${listingHolder.b()?.location?.state} ${
                listingHolder.b()?.location?.zipCode
            }"

        val request = RealistUrlRequest().apply {
            setAddress(address)
            setUnitNumber(listingHolder.b()?.location?.unitNumber)
            // The lookup is always for a single unit, never a building.
            setIsBuilding(false)
            setPropertyType(listingHolder.b()?.propertyType)
        }

        realistService.b(request).b(
            onSuccess = {
                realistUrlHolder.c((it.result as RealistUrlResponse).url)
            },
            onError = {
                realistUrlHolder.c(null)
            }
        )
    }
}
