/*
 * Backs the favorites carousel on a dashboard, running in client mode when dealId is non-empty and
 * in consumer mode otherwise. The aggregation passed in seeds items and totalCount, and
 * headerActionText and enabled are derived from those two through LiveData maps. Tapping a listing
 * launches the detail activity through startForResult and reports whether anything changed, while
 * star and not-interested taps go to listingCommands and are reduced to Resource<Boolean>. refresh
 * reloads favorites in a coroutine, overwrites items and totalCount, and then calls
 * refreshDependentSections.
 */
package com.cydevex.compass.clientDashboard.viewModels

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.navigation.findNavController
import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.compass.R
import com.cydevex.compass.clientDashboard.fragments.ClientDashboardFragmentDirections
import com.cydevex.compass.listingsAndBuildings.contracts.StartForResult
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity
import com.cydevex.corelibrary.models.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.ClientListingModel
import com.cydevex.compass.clientDashboard.data.repositories.ClientCollectionsRepository
import unnamed.ClientDashboardAggregation
import unnamed.FavoritesSortParams
import unnamed.ListingAndBuildingUrlFactory
import androidx.lifecycle.MutableLiveData
import unnamed.NumberUtils
import unnamed.navigateSafely

class FavoritesSectionViewModel(
    private val dealId: String?,
    private val agentId: String?,
    private val flowSource: String?,
    favorites: ClientDashboardAggregation?,
    private val listingAndBuildingUrlFactory: ListingAndBuildingUrlFactory,
    private val startForResult: StartForResult?,
    private val listingCommands: ListingCommandsDelegateViewModel?,
    private val collectionsRepository: ClientCollectionsRepository,
    private val viewModelScope: CoroutineScope,
    private val refreshDependentSections: () -> Unit,
) : BaseCarouselSectionViewModel() {

    /**
     * The mode is chosen by dealId.isNullOrEmpty(), the same test every mode branch in this class
     * uses, and a missing total becomes 0 through orZero.
     */
    override val totalCount: MutableLiveData<Int?> = if ((dealId.isNullOrEmpty())) {
        MutableLiveData(NumberUtils.orZero(favorites?.consumerFavorites?.totalFavoriteListings))
    } else {
        MutableLiveData(NumberUtils.orZero(favorites?.clientFavorites?.totalFavoriteListings))
    }
    override val titleResId = R.string.favorites_args
    override val headerActionText: LiveData<Int?> =
        totalCount.map {
            // The header action appears only when there is more than one favorite: a total of 1
            // yields -1 instead of a string resource, and a total of 2 yields view_all.
            when (NumberUtils.orZero(it) > 1) {
                true -> R.string.view_all

                false -> -1
            }
        }

    /**
     * mapNotNull drops any entry the factory returns null for. When the aggregation has no
     * listings, items starts as null rather than as an empty list.
     */
    override val items: MutableLiveData<List<ClientListingModel>?> =
        if (dealId.isNullOrEmpty()) {
            MutableLiveData(favorites?.consumerFavorites?.listings?.mapNotNull {
                ClientListingModel.fromConsumerFavorite(it)
            }?.toMutableList())
        } else {
            MutableLiveData(favorites?.clientFavorites?.listings?.mapNotNull {
                ClientListingModel.fromClientFavorite(it, dealId)
            }?.toMutableList())
        }


    override val getListingUrl: (String?) -> String? = {
        it?.let { listingShaId ->
            listingAndBuildingUrlFactory.buildUrl(listingShaId)
        }
    }


    /**
     * Null items and empty items both give a size of 0 through orZero, so in either case the
     * section is disabled.
     */
    override val enabled: LiveData<Boolean> = items.map {
        NumberUtils.orZero(it?.size) != 0
    }

    val sectionId: String?
        get() = agentId

    val sectionKey: String?
        get() = dealId


    override var position: Int = 0
    override var expanded: Boolean = false

    override val scrollEventName = "favorites_scrolled"

    /**
     * The dealId, agentId and feature string passed here match the current mode, so the full
     * favorites screen opens in the same mode as the carousel.
     */
    override val navigateToL2: (View) -> Unit = { view ->
        view.findNavController().navigateSafely(
            ClientDashboardFragmentDirections.toClientFavoritesAction(
                dealId,
                "home_tab",
                agentId,
                if (dealId.isNullOrEmpty()) "consumer_dashboard" else "client_dashboard",
                "favorites_carousel"
            )
        )
    }

    /**
     * The returned LiveData starts as loading and changes only inside the result callback. When
     * startForResult is null, no activity is launched and the result stays loading.
     */
    override val openListingDetail:
        ((
        Context,
        String,
        String?,
        Boolean,
        Boolean,
        ListingShowing?
    ) -> LiveData<Resource<Boolean>>)? =
        { context, listingIDSHA, collectionId, isFavorite, isNotInterested, listingShowing ->
            val result = MutableLiveData<Resource<Boolean>>(Resource.loading())
            if (startForResult != null) {
                val intent = Intent(context, ListingDetailV2Activity::class.java)
                intent.putExtra("listing_id", listingIDSHA)
                intent.putExtra("dealId", dealId)
                intent.putExtra("collection_id", collectionId)
                intent.putExtra("feature", if (dealId.isNullOrEmpty()) "consumer_dashboard" else "client_dashboard")
                intent.putExtra("referring_product_path", "favorites_carousel")
                // The callback compares what the detail screen returns with the state the caller
                // passed in, to decide whether the carousel has to be refreshed.
                startForResult.launch(intent) { data ->
                    // success(true) tells the caller that the listing changed on the detail screen
                    if (data != null) {
                        // favoriteIn is true when the returned flag equals the one passed in. For
                        // example, with isFavorite true and a returned is_favorite of false,
                        // favoriteIn is false.
                        val favoriteIn = isFavorite == data.getBoolean(
                            "is_favorite"
                        )
                        val hidden = isNotInterested == data.getBoolean(
                            "is_not_interested"
                        )
                        val serializedUpdatedListing =
                            data.getSerializable("listing_showing") as? ListingShowing
                        val shouldRefresh = data.getBoolean("update_cd")
                        // The result is success(false) only when both flags are unchanged, the
                        // returned ListingShowing equals the original by equals, and update_cd is
                        // false. Any single difference gives success(true).
                        if (favoriteIn && hidden && listingShowing == serializedUpdatedListing && !shouldRefresh) {
                            result.value = Resource.success(false)
                        } else {
                            result.value = Resource.success(true)
                        }
                    } else {
                        // A null result is treated as if nothing changed.
                        result.value = Resource.success(false)
                    }
                }
            }
            result
        }

    override val onStarClicked:
        ((
        Context,
        ProcessedListing,
        String?,
        Boolean,
        String?
    ) -> LiveData<Resource<Boolean>>?)? =
        { _, listing, collectionId, isFavoriting, sourcePage ->

            listingCommands?.toggleFavorite(collectionId, listing.listingIDSHA, isFavoriting, sourcePage)
                ?.let {
                    // The payload of a success is discarded and replaced by true, an error keeps
                    // its error, and every other status maps to loading. When listingCommands is
                    // null, the lambda returns null instead of a LiveData.
                    it.map {
                        when (it.status) {
                            Resource.Status.SUCCESS -> {
                                Resource.success(true)
                            }
                            Resource.Status.ERROR -> {
                                Resource.error(it.error)
                            }
                            else -> {
                                Resource.loading()
                            }
                        }
                    }
                }
        }

    override val onNotInterestedClicked:
        ((
        String?,
        String,
        Boolean,
        String?
    ) -> LiveData<Resource<Boolean>>?)? =
        { collectionId, listingIDSHA, notInterested, sourcePage ->

            listingCommands?.toggleNotInterested(collectionId, listingIDSHA, notInterested, sourcePage)
                ?.let {
                    // This maps statuses the same way as onStarClicked, applied to the
                    // toggleNotInterested result.
                    it.map {
                        when (it.status) {
                            Resource.Status.SUCCESS -> {
                                Resource.success(true)
                            }
                            Resource.Status.ERROR -> {
                                Resource.error(it.error)
                            }
                            else -> {
                                Resource.loading()
                            }
                        }
                    }
                }
        }

    /**
     * refreshDependentSections is called right after the reload is launched, so it can run before
     * the new favorites are set.
     */
    override val refresh: () -> Unit = {
        when (dealId.isNullOrEmpty()) {
            true -> refreshConsumerFavorites()

            false -> refreshClientFavorites()
        }
        refreshDependentSections()
    }

    override val subtitle: String?
        get() = flowSource

    /**
     * Client or consumer is chosen by whether currentDealId is null. An empty currentDealId is still tracked as
     * client, unlike the dealId emptiness check used elsewhere.
     */
    override val trackFlowActionEvent: (String, String?, String?, String?) -> Unit =
        { flowAction, currentDealId, listingId, collectionId ->
            Analytics.trackFlowAction(
                appFlow = currentDealId?.let { "client_dashboard" } ?: "consumer_dashboard",
                appFlowStep = flowAction,
                screenName = currentDealId?.let { "client_dashboard_home" } ?: "consumer_dashboard_home",
                referringProductName = "favorites_carousel",
                clientId = currentDealId,
                listingId = listingId,
                collectionId = collectionId,
                referringProduct = flowSource,
                userType = if (currentDealId != null) "client" else "consumer"
            )
        }

    /**
     * This always asks for the client favorites of dealId with the fixed arguments
     * FavoritesSortParams(0), 0 and 6. refresh calls it only when dealId is non-empty.
     */
    fun refreshClientFavorites() {
        viewModelScope.launch {
            val res =
                collectionsRepository.loadClientFavorites(dealId.orEmpty(), null, FavoritesSortParams(0), 0, 6)

            // Any status other than SUCCESS leaves the previous items and totalCount in place.
            // setValue has to run on the main thread, so viewModelScope is expected to dispatch
            // there.
            when (res.status) {
                Resource.Status.SUCCESS -> {
                    // Null listings become an empty list, which hides the section through
                    // enabled.
                    items.setValue(res.data?.listings?.mapNotNull {
                        ClientListingModel.fromClientFavorite(it, dealId)
                    } ?: emptyList())
                    // A missing total becomes 0, which turns the header action off.
                    totalCount.setValue(NumberUtils.orZero(res.data?.totalFavoriteListings))
                }
                else -> {}
            }
        }
    }

    /**
     * This is the consumer counterpart of refreshClientFavorites. It passes no dealId, uses the
     * same fixed arguments and handles failures the same way.
     */
    fun refreshConsumerFavorites() {
        viewModelScope.launch {
            val res =
                collectionsRepository.loadConsumerFavorites(null, FavoritesSortParams(0), 0, 6)

            when (res.status) {
                Resource.Status.SUCCESS -> {
                    items.setValue(res.data?.listings?.mapNotNull {
                        ClientListingModel.fromConsumerFavorite(it)
                    } ?: emptyList())
                    totalCount.setValue(NumberUtils.orZero(res.data?.totalFavoriteListings))
                }
                else -> {}
            }
        }
    }

    companion object {
        /**
         * This uses the same mode test as totalCount and is true only when the total for the
         * chosen mode is above zero. A null aggregation or a null total gives false.
         */
        fun hasFavoriteListings(
            dealId: String?,
            favorites: ClientDashboardAggregation?
        ): Boolean {
            return if (dealId.isNullOrEmpty()) {
                NumberUtils.orZero(
                    favorites?.consumerFavorites?.totalFavoriteListings
                ) > 0
            } else {
                NumberUtils.orZero(
                    favorites?.clientFavorites?.totalFavoriteListings
                ) > 0
            }
        }
    }
}
