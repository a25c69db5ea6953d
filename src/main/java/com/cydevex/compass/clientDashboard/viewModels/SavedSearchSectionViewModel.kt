/*
 * Backs one saved-search carousel on a client or consumer dashboard, seeding its listings,
 * new-match count and total from a single ConsumerDashboardSavedSearch at construction. The
 * lambdas overridden from BaseCarouselSectionViewModel are the carousel's actions. Marking a
 * listing seen calls the use case in viewModelScope, then updates items and selectedIndex. Opening
 * or starring a listing launches an activity through a StartForResult and reports the outcome
 * through a new LiveData that starts as loading. An empty or null clientId selects consumer labels
 * for analytics, intent extras and navigation, and the companion trims a dashboard aggregation to
 * the saved searches that should be shown.
 */
package com.cydevex.compass.clientDashboard.viewModels

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.navigation.Navigation
import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.search.savedsearches.ConsumerDashboardSavedSearch
import apiv3.gen.search.savedsearchesapi.ListConsumerDashboardSavedSearchesResponse
import com.cydevex.compass.R
import com.cydevex.compass.activities.collections.AddToCollectionActivity
import com.cydevex.compass.clientDashboard.fragments.ClientDashboardFragmentDirections
import com.cydevex.compass.listingsAndBuildings.contracts.StartForResult
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity
import com.cydevex.corelibrary.models.Resource
import com.cydevex.router.models.nav.SavedSearchFragmentNavData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.ClientListingModel
import androidx.lifecycle.MutableLiveData
import unnamed.ClientDashboardAggregation
import unnamed.ListingAndBuildingUrlFactory
import unnamed.NumberUtils
import unnamed.SavedSearchesUseCases
import unnamed.navigateSafely

/**
 * The two launchers are nullable; when one is null, its action launches nothing and returns a
 * LiveData that stays at loading. refreshDependentSections is invoked only by refresh.
 */
class SavedSearchSectionViewModel(
    private val clientId: String?,
    private val agentId: String?,

    private val referringProduct: String?,
    val savedSearch: ConsumerDashboardSavedSearch?,
    private val listingAndBuildingUrlFactory: ListingAndBuildingUrlFactory,
    private val listingDetailLauncher: StartForResult?,
    private val collectionLauncher: StartForResult?,
    private val savedSearchesUseCases: SavedSearchesUseCases,
    private val viewModelScope: CoroutineScope,
    private val refreshDependentSections: () -> Unit
) : BaseCarouselSectionViewModel() {

    /**
     * Despite its name, this holds the count of new matches rather than a position, and
     * markListingAsSeen lowers it by one on each successful call.
     */
    override val selectedIndex = MutableLiveData<Int?>(NumberUtils.toInt(savedSearch?.totalNewMatches))
    /**
     * Total listing count of the saved search; headerActionText is derived from it.
     */
    override val totalCount = MutableLiveData<Int?>(NumberUtils.toInt(savedSearch?.totalListings))

    val sectionId = agentId
    override val scrollEventName = "saved_search_scrolled"
    val isRefreshing = false
    val sectionKey = clientId
    val title = savedSearch?.savedSearchId
    /**
     * A null listing id yields null without calling the factory.
     */
    override val getListingUrl: (String?) -> String? =
        { listingId: String? -> listingId?.let { listingAndBuildingUrlFactory.buildUrl(it) } }

    val isHidden = false
    override val subtitle = referringProduct

    val itemCount = 1
    override val headerText = savedSearch?.savedSearchName ?: ""
    /**
     * A listingPos of -1 means no item flag is cleared, but the server call is still made and the
     * new-match counter still drops.
     */
    override val markListingAsSeen: (String, Int) -> Unit = { listingId: String, listingPos: Int ->

        viewModelScope.launch {
            val savedSearchId = savedSearch?.savedSearchId ?: ""
            val resource = savedSearchesUseCases.markListingAsSeen(
                savedSearchId,
                setOf(listingId)
            )

            // On a failed status nothing local changes, so the item flags and the counter are only
            // updated after the server accepted the change.
            if (resource.status == Resource.Status.SUCCESS) {
                if (listingPos != -1) {
                    (items.value)?.getOrNull(listingPos)?.isNewMatch = false
                }

                // Example: with 2 new matches, a successful call leaves 1; at 0 the value is left
                // as is, so this path never takes it below zero.
                val secondaryCount = NumberUtils.toInt(selectedIndex.value)
                if (secondaryCount > 0) {
                    selectedIndex.value = selectedIndex.value?.minus(1)
                }
            }
        }
    }

    /**
     * The trailing argument is ignored. A null or empty client id picks the consumer feature,
     * screen and user type; any other value picks the client ones.
     */
    override val trackFlowActionEvent: (String, String?, String?, String?) -> Unit =
        { flowAction: String, clientIdOrNull: String?, listingId: String?, _: String? ->
            Analytics.trackFlowAction(
                if (clientIdOrNull.isNullOrEmpty()) "consumer_dashboard" else "client_dashboard",
                flowAction,
                if (clientIdOrNull.isNullOrEmpty()) "consumer_dashboard_home" else "client_dashboard_home",
                "saved_search_carousel",
                listingId = listingId,
                referringProduct = referringProduct,
                clientId = clientIdOrNull,
                userType = if (clientIdOrNull.isNullOrEmpty()) "consumer" else "client"
            )
        }

    override val refresh: () -> Unit = {
        refreshDependentSections()
    }

    /**
     * Listings that fromSavedSearch turns into null are dropped, so the positions used elsewhere
     * index this filtered list.
     */
    override val items: MutableLiveData<List<ClientListingModel>?> = MutableLiveData(
        savedSearch?.listings?.mapNotNull { ClientListingModel.fromSavedSearch(it) }
    )

    /**
     * Example: a total of 4 emits the view_all string resource id; a total of 1 emits -1 instead
     * of a resource id.
     */
    override val headerActionText: LiveData<Int?> = totalCount.map { tCount ->
        if (NumberUtils.toInt(tCount) > 1) {
            R.string.view_all
        } else {
            -1
        }
    }

    /**
     * Only the context and listing id are used; the other four arguments are ignored.
     */
    override val openListingDetail: ((Context, String, String?, Boolean, Boolean, ListingShowing?) -> LiveData<Resource<Boolean>>)? =
        { context: Context,
          listingIDSHA: String,
          _: String?,
          _: Boolean,
          _: Boolean,
          _: ListingShowing? ->

            val singleLiveData: MutableLiveData<Resource<Boolean>> =
                MutableLiveData(Resource.loading())

            listingDetailLauncher?.let {
                val intent = Intent(context, ListingDetailV2Activity::class.java).apply {
                    putExtra("listing_id", listingIDSHA)
                    putExtra(
                        "feature",
                        if (clientId.isNullOrEmpty()) "consumer_dashboard" else "client_dashboard"
                    )
                    putExtra(
                        "referring_product_path",
                        "saved_search_carousel"
                    )
                }
                // A null bundle reports false. Otherwise the added_to_collection flag decides:
                // true marks the matching item starred and reports true, and false reports false.
                it.launch(intent) { bundle ->
                    if (bundle == null) {
                        singleLiveData.value = Resource.success(false)
                    } else {
                        val added = bundle.getBoolean("added_to_collection", false)
                        if (added) {
                            // The item is changed in place, so items itself emits no new value. If
                            // no item matches, true is still reported.
                            items.value?.find { listing -> listing.listing.listingIDSHA == listingIDSHA }
                                ?.isStarred = true
                            singleLiveData.value = Resource.success(true)
                        } else {
                            singleLiveData.value = Resource.success(false)
                        }
                    }
                }
            }
            singleLiveData
        }

    /**
     * is_client is true only when reason is non-empty; the other two ignored arguments play no
     * part.
     */
    override val onStarClicked: ((Context, ProcessedListing, String?, Boolean, String?) -> LiveData<Resource<Boolean>>?)? = { context: Context,
                                listing: ProcessedListing,
                                _: String?,
                                _: Boolean,
                                reason: String? ->

        val liveData: MutableLiveData<Resource<Boolean>> =
            MutableLiveData(Resource.loading())

        collectionLauncher?.let {
            val intent = Intent(context, AddToCollectionActivity::class.java).apply {
                putExtra(
                    "list_of_listings",
                    arrayListOf(listing)
                )
                putExtra(
                    "is_client",
                    !reason.isNullOrEmpty()
                )
            }
            // The item index is looked up when the result arrives, so it reflects the items list
            // at that moment, not at launch.
            it.launch(intent) { bundle ->
                val index = items.value?.indexOfFirst { model ->
                    model.listing.listingIDSHA == listing.listingIDSHA
                }
                // A null bundle or a null items list reports false. Otherwise the item at the
                // found index, if there is one, is starred and true is reported.
                if (bundle == null || index == null) {
                    liveData.value = Resource.success(false)
                } else {
                    items.value?.getOrNull(index)?.isStarred = true
                    liveData.value = Resource.success(true)
                }
            }
        }
        liveData
    }

    /**
     * Only the saved search's id and name, the client id, the referring product and the feature
     * and path labels are filled in; every other slot of the navigation data is null.
     */
    override val navigateToL2: (View) -> Unit = {
        view: View ->
        val navController = Navigation.findNavController(view)

        val navData = SavedSearchFragmentNavData(
            savedSearch?.savedSearchId,
            null,
            clientId,
            referringProduct,
            null,
            null,
            null,
            savedSearch?.savedSearchName,
            null,
            if(clientId.isNullOrEmpty()) "consumer_dashboard" else "client_dashboard",
            "saved_search_carousel"
        )
        val savedSearchDirections = ClientDashboardFragmentDirections.toClientSavedSearchAction(navData)

        navController.navigateSafely(savedSearchDirections)

    }

    companion object {
        // The more match collections are shown, the fewer saved searches are kept (at least one).
        fun limitMatches(
            dashboardMatches: ClientDashboardAggregation?
        ): ClientDashboardAggregation {
            // Number of collection-match entries in the input.
            val collectionMatchCount = NumberUtils.toInt(
                dashboardMatches?.collectionMatches?.size
            )

            // Returns a new aggregation with only savedSearches set. Other fields of the input are
            // not carried over.
            return ClientDashboardAggregation().apply {
                savedSearches =
                ListConsumerDashboardSavedSearchesResponse().apply {
                    // Example: 0 collection matches keep up to 3 saved searches, 2 keep 1, and 3
                    // or more still keep 1. take returns fewer when the list is shorter, and a
                    // null chain leaves the list null.
                    savedSearches = dashboardMatches
                        ?.savedSearches
                        ?.savedSearches
                        ?.take(
                            if (collectionMatchCount >= 3) 1
                            else 3 - collectionMatchCount
                        )
                }
            }
        }
    }

}
