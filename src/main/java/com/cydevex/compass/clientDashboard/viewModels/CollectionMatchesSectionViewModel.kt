/*
 * Drives one dashboard carousel section built from a single matches collection. The constructor
 * seeds the count, selectedIndex, header and listing items from that collection. The lambdas
 * handle navigation, opening a listing's detail screen, favorite and not-interested toggles,
 * reloading and marking listings as seen. The LiveData fields are shared state: refresh and
 * markListingAsSeen rewrite them on the supplied scope only after a SUCCESS response, and
 * headerActionText is derived from totalCount. Throughout, a null or empty deal id picks the
 * consumer strings instead of the client ones.
 */
package com.cydevex.compass.clientDashboard.viewModels

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.navigation.findNavController
import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.matches.MatchesCollection
import com.cydevex.compass.R
import com.cydevex.compass.clientDashboard.fragments.ClientDashboardFragmentDirections
import com.cydevex.compass.clientDashboard.usecases.ClientCollectionUseCase
import com.cydevex.compass.listingsAndBuildings.contracts.StartForResult
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity
import com.cydevex.corelibrary.models.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.ClientListingModel
import com.cydevex.compass.clientDashboard.data.repositories.ClientCollectionsRepository
import androidx.lifecycle.MutableLiveData
import unnamed.ListingAndBuildingUrlFactory
import unnamed.navigateSafely
import unnamed.orZero

class CollectionMatchesSectionViewModel(
    val dealId: String?,
    val agentId: String?,
    val trackingId: String?,
    private val matchesCollection: MatchesCollection,
    private val listingAndBuildingUrlFactory: ListingAndBuildingUrlFactory,
    private val startForResult: StartForResult?,
    private val listingCommands: ListingCommandsDelegateViewModel?,
    private val collectionUseCase: ClientCollectionUseCase,
    private val collectionsRepository: ClientCollectionsRepository,
    private val viewModelScope: CoroutineScope,
    private val refreshDependentSections: () -> Unit,
) : BaseCarouselSectionViewModel() {

    override var expanded = false
    override var position = 0
    override val totalCount: MutableLiveData<Int?> = MutableLiveData(matchesCollection.getTotalResults().orZero())
    /**
     * Starts at the number of new matches, not at a position; markListingAsSeen lowers it by one
     * per successful read and never below zero.
     */
    override val selectedIndex: MutableLiveData<Int?> = MutableLiveData(matchesCollection.getTotalNewMatches().orZero())
    override val headerText: String = matchesCollection.getCollectionName().orEmpty()
    /**
     * The view_all label appears only when there are more than one result: 5 gives view_all, while
     * 1, 0 or null give the -1 sentinel.
     */
    override val headerActionText: LiveData<Int?> = totalCount.map {
        if (it.orZero() > 1) {
            R.string.view_all
        } else {
            -1
        }
    }
    /**
     * Listings that fromMatches turns into null are dropped. A collection with no listings leaves
     * items null here, whereas refresh stores an empty list in that case.
     */
    override val items: MutableLiveData<List<ClientListingModel>?> = MutableLiveData(
        matchesCollection.getListings()?.mapNotNull { listingShowing -> ClientListingModel.fromMatches(listingShowing, matchesCollection.getCollectionId(), dealId) }
            ?.toList()
    )
    override val subtitle: String? = matchesCollection.getCollectionId()

    override val scrollEventName = "collections_scrolled"

    /**
     * Does nothing when the collection has no id, since the review screen needs one.
     */
    override val navigateToL2: (View) -> Unit = { view ->
        matchesCollection.getCollectionId()?.let {
            view.findNavController().navigateSafely(
                ClientDashboardFragmentDirections.toClientReviewCollectionAction(
                    it, dealId,
                    if (dealId.isNullOrEmpty()) "consumer_dashboard" else "client_dashboard",
                    "collection_carousel"
                )
            )
        }
    }

    override val getListingUrl: ((String?) -> String?) = { sha ->
        sha?.let { listingAndBuildingUrlFactory.buildUrl(it) }
    }

    /**
     * Hands back a LiveData that is loading at once and becomes success only when the launched
     * activity's callback runs.
     */
    override val openListingDetail: ((Context, String, String?, Boolean, Boolean, ListingShowing?) -> LiveData<Resource<Boolean>>)? =
        { context, listingIDSHA, collectionId, isFavorite, isNotInterested, listingShowing ->
            val result = MutableLiveData(Resource.loading<Boolean>())
            startForResult?.launch(Intent(context, ListingDetailV2Activity::class.java).apply {
                putExtra("listing_id", listingIDSHA)
                putExtra("dealId", dealId)
                putExtra("collection_id", collectionId)
                // A null or empty dealId selects consumer_dashboard here, as in navigateToL2 and
                // tracking.
                putExtra("feature", if (dealId.isNullOrEmpty()) "consumer_dashboard" else "client_dashboard")
                putExtra("referring_product_path", "collection_carousel")
            },
                // Emits true when the detail screen changed the listing, false otherwise or without a result
                { bundle: Bundle? ->
                    bundle?.let {
                        // With isFavorite=true, isNotInterested=false and an unchanged
                        // listing_showing, a returned is_favorite=false breaks this check, so the
                        // result is true.
                        if (isFavorite == it.getBoolean("is_favorite") && isNotInterested == it.getBoolean(
                                "is_not_interested"
                            )
                        ) {
                            // The as? cast yields null for a missing or non-ListingShowing extra,
                            // so that case matches only when listingShowing is also null. Setting
                            // update_cd alone forces true.
                            if (listingShowing == it.getSerializable("listing_showing") as? ListingShowing && !it.getBoolean(
                                    "update_cd"
                                )
                            ) {
                                result.value = Resource.success(false)
                            } else {
                                result.value = Resource.success(true)
                            }
                        } else {
                            result.value = Resource.success(true)
                        }
                        // Makes let return a non-null value, so the run branch below is reached
                        // only when the bundle itself is null.
                        Unit
                    } ?: run {
                        result.value = Resource.success(false)
                    }
                }
            )
            result

        }

    /**
     * Returns null when there is no listingCommands. A SUCCESS maps to true whatever its data
     * holds, and any status other than SUCCESS or ERROR shows as loading.
     */
    override val onStarClicked: ((Context, ProcessedListing, String?, Boolean, String?) -> LiveData<Resource<Boolean>>?)? =
        { _, listing, collectionId, favorite, sourcePage ->
            listingCommands
                ?.toggleFavorite(collectionId, listing.listingIDSHA, favorite, sourcePage)
                ?.map { result: Resource<*> ->
                    when (result.status) {
                        Resource.Status.SUCCESS -> Resource.success(true)
                        Resource.Status.ERROR -> Resource.error<Boolean>(result.error)
                        else -> Resource.loading<Boolean>()
                    }
                }
        }

    /**
     * Maps statuses the same way as onStarClicked, so callers can handle both toggles alike.
     */
    override val onNotInterestedClicked: ((String?, String, Boolean, String?) -> LiveData<Resource<Boolean>>?)? =
        { collectionId, listingIDSHA, notInterested, sourcePage ->
            listingCommands
                ?.toggleNotInterested(collectionId, listingIDSHA, notInterested, sourcePage)
                ?.map { result: Resource<*> ->
                    when (result.status) {
                        Resource.Status.SUCCESS -> Resource.success(true)
                        Resource.Status.ERROR -> Resource.error<Boolean>(result.error)
                        else -> Resource.loading<Boolean>()
                    }
                }
        }

    /**
     * refreshDependentSections runs right after launch returns, before the reload below completes,
     * so dependent sections refresh alongside this one rather than after it.
     */
    override val refresh: () -> Unit = {
        viewModelScope.launch {
            // A null dealId is sent as an empty string. A failed response leaves items and both
            // counts unchanged.
            val response = collectionsRepository.loadCollectionMatchesAsClient(dealId.orEmpty(), 6)
            if (response.status == Resource.Status.SUCCESS) {
                // Finds this section's collection by id in the reloaded set. If it is missing,
                // items become empty and both counts become 0.
                val listingCollection = response.data?.find { it.getCollectionId() == matchesCollection.getCollectionId() }
                items.value = listingCollection?.getListings()
                    ?.mapNotNull { listingShowing -> ClientListingModel.fromMatches(listingShowing, matchesCollection.getCollectionId(), dealId) }
                    ?: emptyList()
                totalCount.value = listingCollection?.getTotalResults().orZero()
                selectedIndex.value = listingCollection?.getTotalNewMatches().orZero()
            }
        }
        refreshDependentSections()
    }

    /**
     * index -1 skips the per-item flag but still lowers the new-match count.
     */
    override val markListingAsSeen: (String, Int) -> Unit = { listingId, index ->
        viewModelScope.launch {
            val response = collectionUseCase.readListingUpdates(
                matchesCollection.getCollectionId().orEmpty(), listOf(listingId)
            )
            if (response.status == Resource.Status.SUCCESS) {
                if (index != -1) {
                    // Changes the model object in place; items.value is not reassigned by this
                    // step.
                    items.value?.getOrNull(index)?.isNewMatch = false
                }
                // Clamps at zero: 3 becomes 2, and 0 stays 0 even after further successful reads.
                if (selectedIndex.value.orZero() > 0) {
                    selectedIndex.value = selectedIndex.value?.minus(1)
                }
            }
        }
    }

    /**
     * Chooses the flow, screen and user type from the currentDealId argument rather than the
     * dealId field, while referringProduct always comes from trackingId.
     */
    override val trackFlowActionEvent: (String, String?, String?, String?) -> Unit =
        { flowAction, currentDealId, listingId, collectionId ->
            Analytics.trackFlowAction(
                appFlow = if (currentDealId.isNullOrEmpty()) "consumer_dashboard" else "client_dashboard",
                appFlowStep = flowAction,
                screenName = if (currentDealId.isNullOrEmpty()) "consumer_dashboard_home" else "client_dashboard_home",
                referringProductName = "collection_carousel",
                listingId = listingId,
                collectionId = collectionId,
                referringProduct = trackingId,
                clientId = currentDealId,
                userType = if (currentDealId.isNullOrEmpty()) "consumer" else "client",
            )
        }

    companion object
}
