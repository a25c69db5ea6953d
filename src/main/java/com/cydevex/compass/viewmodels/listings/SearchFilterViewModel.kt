/*
 * Drives a listing-search filter screen by keeping one SearchQuery for sales and one for rentals,
 * with selectedListingType deciding which is active. Filter selections from the UI arrive through
 * modifyField or through the selection observables of the wrappers built here (ranges, map layers,
 * time frame, change types, MLS). They are written into the active query by reflection on
 * SearchQuery properties looked up by key. Filter configs and the user's MLS list come from
 * SearchFilterService and FiltersApi, and emitFilterConfig publishes the config that matches the
 * selected MLS, listing type and user region. Active-filter state goes out through LiveData, and
 * submitSearch emits a copy of the active query with the chosen time frame. searchTokenSearchQuery
 * must be set before location counting or an MLS switch, and setFilterWrappers must be called
 * whenever the wrapper list changes.
 */
package com.cydevex.compass.viewmodels.listings

import android.content.Context
import androidx.lifecycle.MutableLiveData
import apiv3.Query
import apiv3.gen.filterv2.filterconfig.Filter
import apiv3.gen.filterv2.filterconfig.FilterConfig
import apiv3.gen.filterv2.filterconfig.FilterConfigRequest
import apiv3.gen.filterv2.filterconfig.FilterConfigResponse
import apiv3.gen.filterv2.filterconfig.GetMlsIdsRequest
import apiv3.gen.filterv2.filterconfig.GetMlsIdsResponse
import apiv3.gen.filterv2.filterconfig.MlsInfo
import apiv3.gen.filterv2.filterconfig.SearchType
import apiv3.gen.filterv2.filterconfig.ValueType
import apiv3.gen.hotsheets.hotsheetsapi.ChangeType as HotsheetChangeType
import apiv3.gen.listing.ListingType
import apiv3.gen.listing.RentalStatus
import apiv3.gen.listing.SaleStatus
import apiv3.gen.listing.listingstatus.ListingStatus
import apiv3.gen.listingchangehistory.schema.ChangeType
import apiv3.gen.listingchangehistory.schema.PriceChangeType
import apiv3.gen.listingchangehistory.schema.StatusChangeType
import apiv3.gen.search.search.SearchQuery
import apiv3.gen.searchuibuilder.searchuibuilder.SearchUiBuilderConfig
import apiv3.gen.searchuibuilder.searchuibuilder.SearchUiBuilderType
import apiv3.gen.userlistingrelation.userlistingrelationservice.ListSearchRelationsResponse
import apiv3.gen.userlistingrelation.userlistingrelationservice.SearchRelationsRequest
import apiv3.gen.userlistingrelation.userlistingrelationservice.UserListingRelationType
import com.cydevex.compass.R
import com.cydevex.compass.extensions.activeFilterKeys
import com.cydevex.compass.models.ListUpdateInfo
import com.cydevex.compass.models.marketwatch.MarketWatchInfo
import com.cydevex.compass.models.search.FilterWrapper
import com.cydevex.corelibrary.extensions.applyDefaults
import com.cydevex.corelibrary.extensions.clearField
import com.cydevex.corelibrary.extensions.copyOf
import com.cydevex.corelibrary.extensions.getMembersProperty
import com.cydevex.corelibrary.extensions.isBackendEnum
import com.cydevex.corelibrary.extensions.toEnumValue
import com.cydevex.corelibrary.extensions.toFieldMap
import com.cydevex.corelibrary.extensions.toRequestQuery
import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.models.search.SearchMinMax
import com.cydevex.corelibrary.utils.SingleLiveEvent
import com.cydevex.uilibrary.views.GenericEmbeddingParent
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.jvm.jvmErasure
import snail.Observable
import unnamed.Analytics
import unnamed.BaseViewModel
import com.cydevex.compass.services.search.SearchFilterService
import unnamed.FilterUtils
import unnamed.FiltersApi
import unnamed.SearchPersistenceService
import unnamed.SearchSectionItem
import unnamed.ListingRelationsService
import unnamed.UserManager
import unnamed.defaultRentalStatuses
import unnamed.defaultSaleStatuses
import unnamed.isRental
import unnamed.mainScheduler
import unnamed.orFalse
import unnamed.generateSearchId
import unnamed.toJson
import unnamed.toPropertyKey

/**
 * View model behind the search-filter screen; the constructor's searchQueryVm supplies the
 * starting query and listing type, and userService supplies the user whose region and agent flag
 * shape every request.
 */
class SearchFilterViewModel(
    searchQueryVm: SearchQueryViewModel,
    private var schoolsLayerEnabled: Boolean,
    private var floodZonesEnabled: Boolean,
    private val timeFrameValue: String,
    private val mobileFilterV2Service: FiltersApi,
    private val filterService: SearchFilterService,
    private val userListingRelationService: ListingRelationsService,
    private val searchPersistenceService: SearchPersistenceService,
    userService: UserManager
) : BaseViewModel() {
    /**
     * Shared by every instance: lastMlsId is written by submitSearch and copied back into
     * selectedMlsId by initFilters(true), so the MLS choice carries over to the next time the
     * screen is built.
     */
    companion object {
        var selectedMlsId = ""
        var lastMlsId = ""
    }

    /**
     * Holds the locations that came from the search token; countLocationResults and the MLS
     * selection handler read it, and reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var searchTokenSearchQuery: SearchQuery

    /**
     * Positions of the schools and flood-zone layer wrappers inside filterWrappers, or -1 when
     * absent; the layer toggles post a list update only for a known position.
     */
    private var schoolsLayerIndex: Int = -1
    private var floodZonesIndex: Int = -1
    /* The filter wrappers that back most of the filters displayed in this screen */
    private var filterWrappers: List<FilterWrapper> = listOf()

    /**
     * Replaces the wrapper list and recomputes both layer positions in the same call, so the
     * positions always refer to the current list.
     */
    fun setFilterWrappers(value: List<FilterWrapper>) {
        filterWrappers = value

        schoolsLayerIndex = value.indexOfFirst { it.fieldName == "schools_layer" }
        floodZonesIndex = value.indexOfFirst { it.fieldName == "flood_zones_layer" }
    }
    /**
     * Emptied by resetStatusFilters.
     */
    private val filterBuffer = mutableListOf<FilterWrapper>()

    /* The list of sections + ui elements to use for the search screen. */
    private var uiSections: List<SearchSectionItem> = mutableListOf()

    /**
     * The empty string means no time frame has been picked; both hasChangedFilters and
     * updateHasActiveFilters treat "" and timeFrameValue as "not changed".
     */
    private var selectedTimeFrame = ""

    private val filterListLiveData = MutableLiveData<List<FilterWrapper>>(listOf())

    private val hasActiveFiltersLiveData = MutableLiveData(false)

    /**
     * Emits the submitted query copy together with the selected time frame string.
     */
    private val searchEvent = Observable<Pair<SearchQuery, String?>>()

    /** A string resource of an error to show the user. */
    val errorMessageEvent = Observable<Int>()

    private val user: User? = userService.user
    /**
     * Only the headers of this query are sent, with the relation search in fetchNumOfListings.
     */
    private val totalNumResultsQuery = Query("{totalNumResults}")
    private val numOfListingsLiveData = MutableLiveData(0)
    private val filtersUpdatedEvent = Observable<Map<String, Any>>()
    /**
     * Posted when one map layer switches the other off, carrying the list position of the wrapper
     * to redraw.
     */
    private val listUpdateEvent = SingleLiveEvent<ListUpdateInfo>()
    private val searchType = SearchType.AGENT
    private val selectedFilterConfigEvent = Observable<FilterConfig?>()
    private var mlsInfos: MutableList<MlsInfo> = mutableListOf()
    /**
     * Relies on user being initialised above, because isAgent reads it. Consumers always get SALES
     * and LISTING. Agents get SALES if their region has any non-rental type and LISTING if it has
     * any rental type, so an agent whose region lists no types gets an empty list.
     */
    private val availableListingTypes = if (!isAgent()) {
        listOf(ListingType.SALES, ListingType.LISTING)
    } else {
        val userTypes = user?.region?.listingTypes ?: listOf()
        val types = mutableListOf<ListingType>()
        if (userTypes.any { it != null && !it.isRental() }) types.add(ListingType.SALES)
        if (userTypes.any { it != null && it.isRental() }) types.add(ListingType.LISTING)
        types
    }

    /**
     * Stays empty until logSearch generates an id.
     */
    private var searchId: String = ""

    private val loadingLiveData = MutableLiveData(true)

    private val filterSelectionEvent = Observable<Map<String, Any>>()

    /**
     * Chooses between saleSearchQuery and rentalSearchQuery for every read and write through
     * getActiveSearchQuery and setActiveSearchQuery.
     */
    private var selectedListingType: ListingType
    // Initialize the search query
    private var saleSearchQuery = SearchQuery()
    private var rentalSearchQuery = SearchQuery()

    /**
     * Snapshot that hasChangedFilters compares the active query against; init fills it from a
     * fresh SearchQuery and initBaselineQueryMap replaces it only while it is empty.
     */
    private var baselineQueryMap: Map<String, Any?>

    private val initialListingType: ListingType
    /**
     * Returned by getFilterConfigList when the cache has nothing for the region, so callers get
     * one shared list instance in that case.
     */
    private val emptyFilterConfigs: MutableList<FilterConfig> = mutableListOf()

    /**
     * The listing type must be set first, because setActiveSearchQuery stores the incoming query
     * in the slot that type selects; agentSearch is set again afterwards since the incoming query
     * replaced one of the two pre-set objects.
     */
    init {
        selectedListingType = searchQueryVm.getListingType() ?: ListingType.SALES
        saleSearchQuery.agentSearch = isAgent()
        rentalSearchQuery.agentSearch = isAgent()

        setActiveSearchQuery(searchQueryVm.getSearchQuery())

        getActiveSearchQuery().agentSearch = isAgent()

        baselineQueryMap = SearchQuery().toFieldMap()

        initialListingType = selectedListingType
    }

    /**
     * Any type other than SALES, such as LISTING or SHORT_TERM_RENTAL, reads and writes the rental
     * query.
     */
    fun getActiveSearchQuery() = if (selectedListingType != ListingType.SALES) {
        rentalSearchQuery
    } else {
        saleSearchQuery
    }

    /**
     * Reads selectedMlsId once, drops MLS entries without a config, then looks up the config;
     * nothing is emitted when no config matches.
     */
    private fun emitFilterConfig() {
        val mlsId = selectedMlsId
        pruneMlsInfos()
        val selectedConfig = findFilterConfig(mlsId)
        if (selectedConfig != null) {
            selectedFilterConfigEvent.next(selectedConfig)
        }
    }

    /**
     * Does nothing when either list is empty, so an empty or missing config cache never wipes the
     * MLS list; otherwise keeps only MLS entries whose id appears in some config.
     */
    fun pruneMlsInfos() {
        if (mlsInfos.isEmpty() || getFilterConfigList().isEmpty()) {
            return
        }

        val retainedMlsIds = getFilterConfigList().map { it.mlsID }.toSet()

        mlsInfos = mlsInfos.filter { it.mlsID in retainedMlsIds }.toMutableList()
    }

    /**
     * Linear scan returning the first config whose listing type code, MLS id and geography all
     * match the current selection and user region; returns null when none does, for example when
     * the MLS id is still empty.
     */
    fun findFilterConfig(mlsId: String): FilterConfig? {
        for (config in getFilterConfigList()) {
            // take the first result matching requirements
            if (config.listingType?.code == selectedListingType.code) {
                if (config.mlsID == mlsId && config.geography == getSelectedGeography()) {
                    return config
                }
            }
        }
        return null
    }

    private fun findMlsInfo(mlsId: String): MlsInfo? {
        for (info in mlsInfos) {
            if (info.mlsID == mlsId) {
                return info
            }
        }
        return null
    }

    /**
     * Fetches the filter config from the backend, then resets the status filters.
     */
    fun fetchFilterConfig() {
        // Loading is shown here and cleared by both the success and error branches.
        loadingLiveData.postValue(true)

        // On success the cached configs for the user's region are read again, the UI sections are
        // rebuilt from the UI builder config, and the status defaults are applied. On error only
        // the status defaults and the loading flag are handled, so uiSections keep their old
        // value.
        filterService.loadFilterConfigs().subscribe(
            onNext = {
                val configs = filterService.getCachedFilterConfigs(getSelectedGeography())
                if (configs != null && configs.isNotEmpty()) {
                    getFilterConfigList().addAll(configs)
                    emitFilterConfig()
                }
                val sections = getUiBuilderConfig()?.sections ?: listOf()
                uiSections = sections.map { SearchSectionItem(it, true) }.toMutableList()

                resetStatusFilters()

                getLoadingLiveData().postValue(false)
            },
            onError = {
                resetStatusFilters()
                getLoadingLiveData().postValue(false)
            }
        )
    }

    /**
     * Starts two independent requests: the MLS list is always fetched, and the filter configs are
     * fetched only when the cache is empty or belongs to another geography. Each success calls
     * emitFilterConfig, and whichever request finishes first posts loading false.
     */
    fun fetchGenericFilterConfig() {
        loadingLiveData.postValue(true)
        val getMlsIdsRequest = GetMlsIdsRequest().apply {
            userId = user?.personId
            geography = getSelectedGeography()
        }

        // Only the first MLS mapping of the response is used.
        mobileFilterV2Service.getMlsIds(getMlsIdsRequest).subscribe(
            onNext = { mlsIds ->
                val mlsInfo = (mlsIds.result as GetMlsIdsResponse).mlsMappings?.get(0)
                    ?.mlsList
                if (mlsInfo != null) {
                    mlsInfos = mlsInfo.toMutableList()
                }

                val matchingMlsInfos = mlsInfo?.filter {
                    it.mlsID == selectedMlsId
                }

                if (matchingMlsInfos == null || matchingMlsInfos.isNotEmpty()) {
                    val matchingMlsId = matchingMlsInfos?.get(0)?.mlsID
                    selectedMlsId = matchingMlsId ?: selectedMlsId
                } else if (mlsInfo!!.isNotEmpty()) {
                    selectedMlsId = mlsInfo!![0].mlsID!!
                    lastMlsId = selectedMlsId
                }

                emitFilterConfig()
                getLoadingLiveData().postValue(false)
            },
            onError = { getLoadingLiveData().postValue(false) }
        )

        // The geography of the first cached config stands for the whole cached list.
        if (getFilterConfigList().isEmpty() || getFilterConfigList()[0].geography != getSelectedGeography()) {
            val filterConfigRequest = FilterConfigRequest()
            filterConfigRequest.geography = getSelectedGeography()
            filterConfigRequest.isDynamicFilters = true
            filterConfigRequest.searchType = searchType

            mobileFilterV2Service.getFilterConfigs(filterConfigRequest).subscribe(
                onNext = {
                    val resultArgs = it.result as FilterConfigResponse
                    getFilterConfigList().clear()
                    val configs = resultArgs.configs
                    if (configs != null) {
                        getFilterConfigList().addAll(configs)
                    }

                    emitFilterConfig()
                    getLoadingLiveData().postValue(false)
                },
                onError = {
                    getLoadingLiveData().postValue(false)
                }
            )
        }
    }

    /**
     * Writes the change types, then rebuilds saleStatuses with one entry per change type, in the
     * same order, converted from each type's toStatus.
     */
    private fun applyChangeTypes(changeTypes: List<ChangeType>) {
        getActiveSearchQuery().changeTypes = changeTypes
        getActiveSearchQuery().saleStatuses = ArrayList()

        getActiveSearchQuery().changeTypes?.forEach {
            val saleStatus = MarketWatchInfo.toSaleStatusFromListing(it.toStatus)
            (getActiveSearchQuery().saleStatuses as ArrayList<SaleStatus?>).add(saleStatus)
        }
    }

    /**
     * Each string is offered to the three mappers and every mapper that recognises it adds one
     * ChangeType; unrecognised strings add nothing. For example, ["PRICE_REDUCTION", "SOLD"]
     * yields a price-decrease type followed by a toStatus SOLD type.
     */
    private fun toChangeTypes(values: List<String>): List<ChangeType> {
        val changeTypes = ArrayList<ChangeType>()
        for (value in values) {
            if (priceChangeTypeFor(value) != null) {
                changeTypes.add(priceChangeTypeFor(value)!!)
            }
            if (statusChangeTypeFor(value) != null) {
                changeTypes.add(statusChangeTypeFor(value)!!)
            }
            if (listingStatusChangeTypeFor(value) != null) {
                changeTypes.add(listingStatusChangeTypeFor(value)!!)
            }
        }
        return changeTypes
    }

    /**
     * PRICE_REDUCTION maps to PRICE_DECREASE; getChangeTypeFilters maps PRICE_DECREASE back to the
     * PRICE_REDUCTION name, so preselected options match the option values.
     */
    fun priceChangeTypeFor(value: String): ChangeType? {
        if (value == HotsheetChangeType.PRICE_REDUCTION.name) {
            val ct = ChangeType()
            ct.priceChangeType = PriceChangeType.PRICE_DECREASE
            return ct
        }
        if (value == HotsheetChangeType.PRICE_INCREASE.name) {
            val ct = ChangeType()
            ct.priceChangeType = PriceChangeType.PRICE_INCREASE
            return ct
        }
        return null
    }

    fun statusChangeTypeFor(value: String): ChangeType? {
        if (value == HotsheetChangeType.NEW_LISTING.name) {
            val ct = ChangeType()
            ct.statusChangeType = StatusChangeType.NEW_LISTING
            return ct
        }
        if (value == HotsheetChangeType.BACK_ON_MARKET.name) {
            val ct = ChangeType()
            ct.statusChangeType = StatusChangeType.BACK_ON_MARKET
            return ct
        }
        return null
    }

    /**
     * Compares against enum constant names; AVAILABLE maps to ListingStatus.ACTIVE, which
     * getChangeTypeFilters turns back into AVAILABLE when preselecting. Any other string returns
     * null.
     */
    fun listingStatusChangeTypeFor(value: String): ChangeType? {
        var ct: ChangeType? = null
        if (value == SaleStatus.AVAILABLE.name) {
            ct = ChangeType()
            ct.toStatus = ListingStatus.ACTIVE
        } else if (value == SaleStatus.CONTRACT_OUT.name) {
            ct = ChangeType()
            ct.toStatus = ListingStatus.CONTRACT_OUT
        } else if (value == SaleStatus.EXCLUSIVE_EXPIRED.name) {
            ct = ChangeType()
            ct.toStatus = ListingStatus.EXCLUSIVE_EXPIRED
        } else if (value == SaleStatus.CONTRACT_SIGNED.name) {
            ct = ChangeType()
            ct.toStatus = ListingStatus.CONTRACT_SIGNED
        } else if (value == SaleStatus.CONTINGENCIES_DROPPED.name) {
            ct = ChangeType()
            ct.toStatus = ListingStatus.CONTINGENCIES_DROPPED
        } else if (value == SaleStatus.SOLD.name) {
            ct = ChangeType()
            ct.toStatus = ListingStatus.SOLD
        } else if (value == SaleStatus.TEMPORARILY_OFF_MARKET.name) {
            ct = ChangeType()
            ct.toStatus = ListingStatus.TEMPORARILY_OFF_MARKET
        } else if (value == SaleStatus.PERMANENTLY_OFF_MARKET.name) {
            ct = ChangeType()
            ct.toStatus = ListingStatus.PERMANENTLY_OFF_MARKET
        } else if (value == HotsheetChangeType.PRIVATE_EXCLUSIVE.name) {
            ct = ChangeType()
            ct.toStatus = ListingStatus.PERMANENTLY_OFF_MARKET
        } else if (value == SaleStatus.COMING_SOON.name) {
            ct = ChangeType()
            ct.toStatus = ListingStatus.COMING_SOON
        }
        return ct
    }

    /**
     * Counts the active filters, leaving out location ids that already come from the search token query.
     */
    fun countLocationResults(): Int {
        // Location ids in the active query that did not come from the search token.
        val adjustedLocationIds = getActiveSearchQuery().locationIds?.filter {
            !searchTokenSearchQuery.locationIds.orEmpty().contains(it)
        } ?: listOf()
        // With no locations on either side, the count covers the other filters only.
        if (searchTokenSearchQuery.locationIds.isNullOrEmpty() && getActiveSearchQuery().locationIds.isNullOrEmpty()) {
            val query = SearchQuery.copyOf(getActiveSearchQuery())
            query.locationIds = adjustedLocationIds
            return query.activeFilterKeys(filterWrappers).size
        }
        // The user added a location beyond the token's, so locations count as a filter.
        if (adjustedLocationIds.isNotEmpty()) {
            return countResults()
        }
        // Sizes differ, for example token [1, 2] against active [1], so the user removed a token
        // location and the full count applies.
        if (searchTokenSearchQuery.locationIds?.size != getActiveSearchQuery().locationIds?.size) {
            return countResults()
        }
        // Same locations as the token, for example [1, 2] against [2, 1]: they are cleared on a
        // copy so token locations are not counted as a filter.
        val query = SearchQuery.copyOf(getActiveSearchQuery())
        query.locationIds = adjustedLocationIds
        return query.activeFilterKeys(filterWrappers).size
    }

    /**
     * Writes a filter value into the matching field of the active search query.
     * 97 and 98 merge a map into the field, 99 is a min/max range value.
     */
    fun modifyField(type: Int, key: Any?, value: Any?) {
        when (type) {
            ValueType.STRING.code ->
                setTypedField<String>(getActiveSearchQuery(), key as String, value as String?)
            ValueType.INTEGER.code ->
                setTypedField<Int>(getActiveSearchQuery(), key as String, value as Int?)
            ValueType.BOOLEAN.code ->
                setTypedField<Boolean>(getActiveSearchQuery(), key as String, if (value as Boolean? == true) true else null)
            ValueType.INTEGER_RANGE.code ->
                setTypedField<Double>(getActiveSearchQuery(), key as String, value as Double?)
            ValueType.DATE_RANGE.code ->
                setTypedField<Long>(getActiveSearchQuery(), key as String, value as Long?)
            ValueType.STRINGS.code ->
                setListField(getActiveSearchQuery(), key as String, value as? List<*>, false)
            ValueType.INTEGERS.code ->
                setListField(getActiveSearchQuery(), key as String, value as? List<*>, true)
            ValueType.LONGS.code ->
                setListField(getActiveSearchQuery(), key as String, value as? List<*>, false)
            98, 97 -> mergeMapField(key as String, value)
            99 -> {
                if (value == null || value is Double) {
                    setTypedField<Double>(getActiveSearchQuery(), key as String, value)
                } else if (value is Int) {
                    setTypedField<Int>(getActiveSearchQuery(), key as String, value)
                } else if (value is Long) {
                    setTypedField<Long>(getActiveSearchQuery(), key as String, value)
                }
            }
        }
        updateHasActiveFilters()
    }

    /**
     * Keys are looked up through toPropertyKey, and unknown or read-only keys are ignored without
     * error. Null is always written. A non-null value must come with a T that equals the
     * property's erased type, else IllegalStateException; for example, sending an Int to a Double
     * field throws.
     */
    private inline fun <reified T : Any> setTypedField(query: SearchQuery, key: String, value: Any?) {
        val property = SearchQuery.getMembersProperty()[key.toPropertyKey()]
        if (property is KMutableProperty1<*, *>) {
            if (value == null) {
                property.setter.call(query, null)
            } else {
                val expectedType = property.returnType.jvmErasure
                if (expectedType != T::class) {
                    throw IllegalStateException(
                        "On modifyField for key " + key + ", sent data type was " + T::class +
                            ", but " + expectedType + " is expected"
                    )
                }
                var converted: Any = value
                if (converted is Int) {
                    // enum fields are stored by their ordinal
                    converted = key.toEnumValue(converted) ?: converted
                }
                property.setter.call(query, converted)
            }
        }
    }

    /**
     * Unknown or read-only keys are ignored. With mapEnums, each item's string form is parsed as
     * an Int, which throws NumberFormatException for non-numeric items. The Int is then turned
     * into the key's enum, and the item is kept as is when no enum matches.
     */
    private fun setListField(query: SearchQuery, key: String, values: List<*>?, mapEnums: Boolean) {
        val property = SearchQuery.getMembersProperty()[key.toPropertyKey()]
        if (property is KMutableProperty1<*, *>) {
            if (values == null) {
                property.setter.call(query, listOf<Any>())
            } else if (values.isEmpty()) {
                property.setter.call(query, null)
            } else {
                property.setter.call(query, values.map { item ->
                    if (mapEnums) key.toEnumValue(Integer.parseInt(item.toString())) ?: item else item
                })
            }
        }
    }

    /**
     * Reads the field's current value through reflection and decides whether to merge into it or
     * to replace it.
     */
    private fun mergeMapField(key: String, value: Any?) {
        val query = getActiveSearchQuery()
        val properties = SearchQuery.getMembersProperty()
        val property = properties[key.toPropertyKey()]
        val propertyType = property?.returnType?.jvmErasure
        val currentMap: Map<*, *>? = if (propertyType == List::class) {
            val current = properties[key.toPropertyKey()]?.getter?.call(query)
            val items = if (current is List<*>) {
                current.map { item ->
                    if (key.isBackendEnum()) (item as? Enum<*>)?.ordinal else item
                }.takeIf { it.isNotEmpty() }
            } else {
                null
            }
            items as Map<*, *>?
        } else if (property != null) {
            val current = property.getter.call(query)
            if (current != null && Map::class == property.returnType.jvmErasure) current as Map<*, *> else null
        } else {
            null
        }

        // When the field already holds a map, the new entries are laid over a copy in insertion
        // order, with new keys winning; for example, {a:1, b:2} merged with {b:3} gives {a:1,
        // b:3}. Otherwise the incoming map replaces the field.
        if (currentMap != null) {
            val mergedMap = LinkedHashMap<Any?, Any?>()
            mergedMap.putAll(currentMap)
            mergedMap.putAll(value as Map<String, Any?>)
            setTypedField<Map<*, *>>(getActiveSearchQuery(), key, mergedMap)
        } else {
            setTypedField<Map<*, *>>(getActiveSearchQuery(), key, value as Map<*, *>?)
        }
    }

    /**
     * True when any filter key is active or a time frame other than the default or empty one is
     * chosen; postValue delivers it on the main thread later.
     */
    fun updateHasActiveFilters() {
        hasActiveFiltersLiveData.postValue(countResults() > 0 || selectedTimeFrame !in arrayOf(timeFrameValue, ""))
    }

    /**
     * Stores the given object itself, so later edits through getActiveSearchQuery also change the
     * caller's query.
     */
    fun setActiveSearchQuery(query: SearchQuery) {
        if (selectedListingType == ListingType.SALES) {
            saleSearchQuery = query
        } else {
            rentalSearchQuery = query
        }
    }
    fun getLoadingLiveData() = loadingLiveData

    /**
     * Counts active keys against the current filterWrappers, so the result depends on
     * setFilterWrappers having been called.
     */
    fun countResults(): Int {
        return getActiveSearchQuery().activeFilterKeys(getFilterWrappers()).size
    }

    private fun getSelectedGeography(): String? {
        return user?.regionId
    }

    fun daysSince(epochMs: Long?): Double? {
        return if (epochMs == null) {
            null
        } else {
            // now - epochMs = time since, but in milliseconds. convert ms -> days when dividing
            Math.ceil(((System.currentTimeMillis() - epochMs) / 86400000).toDouble())
        }
    }

    /**
     * Writes the user's region into the caller's query before building the request, and asks for
     * BOARDS relations with the total-results headers. The count is posted only when the response
     * carries one. The baseline snapshot is taken right after subscribing and does not wait for
     * the response.
     */
    fun fetchNumOfListings(query: SearchQuery) {
        val listSearchRelationsRequest = SearchRelationsRequest()
        query.geography = getSelectedGeography()
        val requestQuery = query.toRequestQuery()
        requestQuery.applyDefaults()
        listSearchRelationsRequest.searchQuery = requestQuery
        listSearchRelationsRequest.relationTypes = listOf(UserListingRelationType.BOARDS)

        userListingRelationService.searchListRelations(listSearchRelationsRequest, totalNumResultsQuery.headers).subscribe(
            onNext = { response ->
                val numListings = (response.result as ListSearchRelationsResponse).totalNumResults
                if (numListings != null) {
                    getNumOfListingsLiveData().postValue(numListings.toInt())
                }
            }
        )
        initBaselineQueryMap()
    }

    /**
     * Once the baseline holds fields, later calls keep the first snapshot.
     */
    fun initBaselineQueryMap() {
        if (baselineQueryMap.isEmpty()) {
            baselineQueryMap = getActiveSearchQuery().toFieldMap()
        }
    }

    fun getFilterWrappers(): List<FilterWrapper> = filterWrappers

    /**
     * Selects the UI builder config by region, the active query's first listing type (LISTING when
     * none), and agent or consumer; returns the first match or null.
     */
    private fun getUiBuilderConfig(): SearchUiBuilderConfig? {
        val geography = user?.regionId
        val builderType = if (user?.isAgent == true) SearchUiBuilderType.AGENT else SearchUiBuilderType.CONSUMER
        val defaultUiConfig = filterService.getUiBuilderConfigs(
            geography,
            getActiveSearchQuery().listingTypes?.firstOrNull() ?: ListingType.LISTING,
            builderType
        )

        return defaultUiConfig?.firstOrNull()
    }

    fun getAvailableListingTypes() = availableListingTypes
    fun isSchoolsLayerEnabled() = schoolsLayerEnabled
    fun setSchoolsLayerEnabled(enabled: Boolean) {
        schoolsLayerEnabled = enabled
    }
    fun isFloodZonesEnabled() = floodZonesEnabled
    fun setFloodZonesEnabled(enabled: Boolean) {
        floodZonesEnabled = enabled
    }
    fun isAgent() = user?.isAgent == true
    /**
     * Reports a change when any query field differs from the baseline, the listing type differs
     * from the one at construction, or a non-default time frame is selected.
     */
    fun hasChangedFilters(): Boolean {
        return baselineQueryMap != getActiveSearchQuery().toFieldMap() ||
                initialListingType != selectedListingType ||
                selectedTimeFrame !in arrayOf(timeFrameValue, "")
    }

    /**
     * With zero or one MLS there is nothing to choose, so an empty wrapper comes back. Otherwise
     * each MLS becomes an option under the key "mls", and the title uses the selected MLS or, when
     * none is selected, the first one.
     */
    fun buildMlsFilter(originAgentSearchFilters: Boolean): FilterWrapper {
        if (mlsInfos.size <= 1) {
            return FilterWrapper(Filter())
        }

        val retVal = FilterWrapper(Filter())
        val options = mutableListOf<Filter>()
        for (info in mlsInfos) {
            val filter = Filter()
            filter.displayName = info.displayName
            filter.searchQueryKey = "mls"
            filter.secondaryValue = info.subText
            filter.value = info.mlsID
            filter.valueType = ValueType.STRINGS
            options.add(filter)
        }
        retVal.filter.subFilters = options
        retVal.filter.valueType = ValueType.STRINGS
        retVal.selectedValue = mutableListOf(selectedMlsId)
        retVal.filter.searchQueryKey = "mls"
        if (selectedMlsId.length > 0) {
            mlsInfos.forEach {
                if (it.mlsID == selectedMlsId) {
                    retVal.filter.displayName = it.displayName + " filters"
                }
            }
        } else {
            retVal.filter.displayName = mlsInfos[0].displayName + " filters"
        }

        // Runs on the main scheduler and takes the first selected id as the new MLS. clearFilters
        // resets the query (keeping statuses when originAgentSearchFilters is true) and emits the
        // new MLS's config. Because clearing also drops locationIds, the token's locations are
        // restored afterwards.
        retVal.selectionObservable.subscribe(
            dispatcher = mainScheduler(),
            onNext = {
                val newFilterOption = (it as List<*>)[0] as String
                selectedMlsId = newFilterOption
                val updatedInfo = findMlsInfo(selectedMlsId)
                retVal.filter.displayName = "${updatedInfo?.displayName} filters"

                clearFilters(originAgentSearchFilters)
                getActiveSearchQuery().locationIds = searchTokenSearchQuery.locationIds
            }
        )

        return retVal
    }

    /**
     * Options come from the TIME_HOURS labels, and each value is that label converted to hours as
     * a string.
     */
    fun buildTimeFrameFilters(): FilterWrapper {
        val wrapper = FilterWrapper(Filter())
        val options = mutableListOf<Filter>()
        for (displayName in MarketWatchInfo.TIME_HOURS.getTimeFilterOptions()) {
            val filter = Filter()
            filter.displayName = displayName
            filter.searchQueryKey = "market_watch_time_frame"
            filter.value = MarketWatchInfo.TIME_HOURS.filterToHours(displayName).toString()
            filter.valueType = ValueType.STRINGS
            options.add(filter)
        }
        wrapper.filter.displayName = "Time frame"
        wrapper.filter.searchQueryKey = "market_watch_time_frame"
        wrapper.filter.valueType = ValueType.STRINGS
        wrapper.selectedValue = mutableListOf(timeFrameValue)

        // Building the wrapper resets the selection to the default, so rebuilding discards an
        // earlier choice.
        selectedTimeFrame = timeFrameValue

        wrapper.filter.subFilters = options
        wrapper.isExpandable = true

        // Stores the first selected value.
        wrapper.selectionObservable.subscribe(
            onNext = {
                selectedTimeFrame = (it as List<String>)[0]
            }
        )

        return wrapper
    }

    fun getFilterSelectionEvent(): Observable<Map<String, Any>> {
        return filterSelectionEvent
    }

    fun getSelectedFilterConfigEvent(): Observable<FilterConfig?> {
        return selectedFilterConfigEvent
    }

    fun getSearchEvent() = searchEvent

    /**
     * toMutableList returns a new list, so adding to or clearing the result does not reach the
     * service cache. When the cache is empty, the region is flagged for refresh and the shared
     * empty list is returned.
     */
    private fun getFilterConfigList(): MutableList<FilterConfig> {
        val filterConfigList = filterService.getCachedFilterConfigs(getSelectedGeography())
        if (filterConfigList != null && filterConfigList.isNotEmpty()) {
            return filterConfigList.toMutableList()
        } else {
            filterService.setNeedsRefresh(true, getSelectedGeography())
        }
        return emptyFilterConfigs
    }

    fun getFiltersUpdatedEvent() = filtersUpdatedEvent

    fun getNumOfListingsLiveData() = numOfListingsLiveData

    fun getHasActiveFiltersLiveData() = hasActiveFiltersLiveData

    fun getSelectedListingType() = selectedListingType

    /**
     * The active slot switches first, so listingTypes is written to the newly active query: rental
     * types get LISTING plus SHORT_TERM_RENTAL, all others SALES. Status defaults are then applied
     * if that query has none.
     */
    fun setListingType(selectedListingType: ListingType) {
        this.selectedListingType = selectedListingType
        getActiveSearchQuery().listingTypes =
            if (this.selectedListingType.isRental())
                listOf(ListingType.LISTING, ListingType.SHORT_TERM_RENTAL)
            else
                listOf(ListingType.SALES)
        resetStatusFilters()
    }

    /**
     * Restores the last MLS, then builds sections from the cached UI config or fetches configs
     * when none is cached. fetchGenericFilterConfig always runs, and emitFilterConfig publishes
     * from the current cache right away, so a second emission may follow when the requests finish.
     */
    fun initFilters(isMlsSearch: Boolean = true) {
        // Restore the MLS used for the last search
        if (isMlsSearch) {
            selectedMlsId = lastMlsId
        }

        getActiveSearchQuery().agentSearch = isAgent()

        if (getUiBuilderConfig() == null) {
            fetchFilterConfig()
        } else {
            val uiBuilderSections = this.getUiBuilderConfig()?.sections ?: listOf()
            uiSections = uiBuilderSections.map { SearchSectionItem(it, true) }.toMutableList()
            resetStatusFilters()
        }

        fetchGenericFilterConfig()
        emitFilterConfig()
    }

    /**
     * Defaults are applied only when both status lists are empty; if either has values, both are
     * kept. An empty list is then posted to the filter list and the active-filter flag is
     * refreshed.
     */
    private fun resetStatusFilters() {
        filterBuffer.clear()
        if (getActiveSearchQuery().saleStatuses.isNullOrEmpty() && getActiveSearchQuery().rentalStatuses.isNullOrEmpty()) {
            getActiveSearchQuery().saleStatuses = SaleStatus.defaultSaleStatuses()
            getActiveSearchQuery().rentalStatuses = RentalStatus.defaultRentalStatuses()
        }
        filterListLiveData.postValue(ArrayList())
        updateHasActiveFilters()
    }

    /**
     * Every wrapper reads its starting value from the active query at call time. The range
     * wrappers use code 99 so that modifyField routes their min and max values. Each call
     * subscribes fresh observers to the two layer wrappers.
     */
    fun buildStaticFilters(ctx: Context): List<FilterWrapper> {

        val priceMinMaxFilter = FilterWrapper(Filter()).apply {
            filter.searchQueryKey = "minprice"
            filter.secondarySearchQueryKey = "maxprice"
            filter.displayName = ctx.getString(R.string.agent_filters_price_min_max)
            valueTypeCode = 99
            minMax = SearchMinMax.BUY_PRICE
            selectedValue = Pair(getActiveSearchQuery().minPrice, getActiveSearchQuery().maxPrice)
            isExpandable = false
        }

        val bedroomMinMaxFilter = FilterWrapper(Filter()).apply {
            filter.searchQueryKey = "minbedrooms"
            filter.secondarySearchQueryKey = "maxbedrooms"
            filter.displayName = ctx.getString(R.string.beds)
            valueTypeCode = 99
            minMax = SearchMinMax.BEDROOMS
            selectedValue = Pair(getActiveSearchQuery().minBedrooms, getActiveSearchQuery().maxBedrooms)
            isExpandable = false
        }

        val bathroomMinMaxFilter = FilterWrapper(Filter()).apply {
            filter.searchQueryKey = "minbathrooms"
            filter.secondarySearchQueryKey = "maxbathrooms"
            filter.displayName = ctx.getString(R.string.baths)
            valueTypeCode = 99
            minMax = SearchMinMax.BATHROOM
            selectedValue = Pair(getActiveSearchQuery().minBathrooms, getActiveSearchQuery().maxBathrooms)
            isExpandable = false
        }

        val openHouseFilter = FilterWrapper(Filter()).apply {
            filter.displayName = ctx.getString(R.string.agent_filters_open_houses)
            filter.valueType = ValueType.BOOLEAN
            filter.searchQueryKey = "hasFutureOpenHouses"
            filter.value = getActiveSearchQuery().hasFutureOpenHouses.orFalse().toString()
            isExpandable = true
        }

        // Layer wrappers are not query filters; their selections change only the layer flags held
        // here.
        val schoolLayerFilter = FilterWrapper(Filter(), fieldName = "schools_layer").apply {
            filter.displayName = ctx.getString(R.string.filters_schools)
            filter.valueType = ValueType.BOOLEAN
            selectedValue = schoolsLayerEnabled
            isQueryFilter = false
            isExpandable = true
        }

        val floodZonesFilter = FilterWrapper(Filter(), fieldName = "flood_zones_layer").apply {
            filter.displayName = ctx.getString(R.string.filters_flood_zones)
            filter.valueType = ValueType.BOOLEAN
            selectedValue = floodZonesEnabled
            isQueryFilter = false
            isExpandable = true
        }

        // The schools and flood zones layers exclude each other
        schoolLayerFilter.selectionObservable.subscribe(
            onNext = {
                schoolsLayerEnabled = (it as? Boolean).orFalse()
                schoolLayerFilter.selectedValue = schoolsLayerEnabled
                if (schoolsLayerEnabled && floodZonesEnabled) {
                    // The other layer's flag and wrapper are both switched off, and the list is
                    // told to redraw that row only when setFilterWrappers found it.
                    floodZonesEnabled = false
                    floodZonesFilter.selectedValue = false
                    if (floodZonesIndex != -1) {
                        listUpdateEvent.post(ListUpdateInfo(2, floodZonesIndex))
                    }
                }
            }
        )

        floodZonesFilter.selectionObservable.subscribe(
            onNext = {
                floodZonesEnabled = (it as? Boolean).orFalse()
                floodZonesFilter.selectedValue = floodZonesEnabled
                if (floodZonesEnabled && schoolsLayerEnabled) {
                    // Mirror of the schools handler, switching the schools layer off and redrawing
                    // its row when its position is known.
                    schoolsLayerEnabled = false
                    schoolLayerFilter.selectedValue = false
                    if (schoolsLayerIndex != -1) {
                        listUpdateEvent.post(ListUpdateInfo(2, schoolsLayerIndex))
                    }
                }
            }
        )

        val parkingSpotsFilter = FilterWrapper(Filter()).apply {
            filter.searchQueryKey = "mintotalparkingspaces"
            filter.secondarySearchQueryKey = "maxtotalparkingspaces"
            filter.displayName = ctx.getString(R.string.agent_filters_parking_spaces)
            valueTypeCode = 99
            minMax = SearchMinMax.PARKING
            // Parking counts are shown as Double values.
            selectedValue = Pair(getActiveSearchQuery().minTotalParkingSpaces?.toDouble(), getActiveSearchQuery().maxTotalParkingSpaces?.toDouble())
            isExpandable = false
        }

        val rentPricePerMonthRangeFilter = FilterWrapper(Filter()).apply {
            filter.searchQueryKey = "minrent"
            filter.secondarySearchQueryKey = "maxrent"
            filter.displayName = ctx.getString(R.string.consumer_filters_price_min_max)
            valueTypeCode = 99
            minMax = SearchMinMax.RENT_PRICE
            selectedValue = Pair(getActiveSearchQuery().minRent, getActiveSearchQuery().maxRent)
            isExpandable = false
        }

        // The primary key is the max date and the secondary the min date. The wrapper shows days
        // elapsed since each stored date and is marked inverted.
        val statusDateMaxDate = FilterWrapper(Filter()).apply {
            filter.searchQueryKey = "maxlaststatuschangedate"
            filter.secondarySearchQueryKey = "minlaststatuschangedate"
            filter.displayName = ctx.getString(R.string.consumer_filters_last_status_update_min_max)
            valueTypeCode = 99
            minMax = SearchMinMax.LAST_STATUS_UPDATE
            selectedValue = Pair(daysSince(getActiveSearchQuery().minLastStatusChangeDate), daysSince(getActiveSearchQuery().maxLastStatusChangeDate))
            isExpandable = false
            isInverted = true
        }

        val squareFootageRangeFilter = FilterWrapper(Filter()).apply {
            filter.searchQueryKey = "minsquarefootage"
            filter.secondarySearchQueryKey = "maxsquarefootage"
            filter.displayName = ctx.getString(R.string.consumer_filters_square_footage_min_max)
            valueTypeCode = 99
            minMax = SearchMinMax.SQUARE_FOOTAGE
            selectedValue = Pair(getActiveSearchQuery().minSquareFootage, getActiveSearchQuery().maxSquareFootage)
            isExpandable = false
        }

        val lotSizeRangeFilter = FilterWrapper(Filter()).apply {
            filter.searchQueryKey = "minlotsizesquarefeet"
            filter.secondarySearchQueryKey = "maxlotsizesquarefeet"
            filter.displayName = ctx.getString(R.string.consumer_filters_lot_size_min_max)
            valueTypeCode = 99
            minMax = SearchMinMax.LOT_SIZE
            selectedValue = Pair(getActiveSearchQuery().minLotSizeSquareFeet, getActiveSearchQuery().maxLotSizeSquareFeet)
            isExpandable = false
        }

        // The first entry is the rent range for any non-SALES type and the buy price range for
        // SALES; the rest keep a fixed order.
        return mutableListOf(
            if (selectedListingType != ListingType.SALES) rentPricePerMonthRangeFilter else priceMinMaxFilter,
            bedroomMinMaxFilter,
            bathroomMinMaxFilter,
            openHouseFilter,
            schoolLayerFilter,
            floodZonesFilter,
            parkingSpotsFilter,
            statusDateMaxDate,
            squareFootageRangeFilter,
            lotSizeRangeFilter)
    }

    /**
     * Options are built from resource ids: price options carry a change-type name and status
     * options a SaleStatus name, all under the key "market_watch_change_type".
     */
    fun getChangeTypeFilters(context: Context, showAll: Boolean): FilterWrapper {
        val changeTypeFilter = FilterWrapper(Filter())

        val filters = mutableListOf<Filter>()

        val priceChangeTypes = MarketWatchInfo.FILTER.getChangeFilterOptions()
        val statusChangeTypes = MarketWatchInfo.FILTER.getStatusFilterOptions()

        priceChangeTypes.forEach {
            val labelRes = it.toInt()

            val filter = Filter()
            filter.displayName = context.getString(labelRes)
            filter.searchQueryKey = "market_watch_change_type"
            filter.value = MarketWatchInfo.FILTER.toChangeType(labelRes).name
            filter.valueType = ValueType.STRINGS
            filters.add(filter)
        }

        statusChangeTypes.forEach {
            val labelRes = it.toInt()

            val filter = Filter()
            filter.displayName = context.getString(labelRes)
            filter.searchQueryKey = "market_watch_change_type"
            filter.value = MarketWatchInfo.FILTER.toSaleStatus(labelRes).name
            filter.valueType = ValueType.STRINGS
            filters.add(filter)
        }

        changeTypeFilter.filter.displayName = "Change type"
        changeTypeFilter.filter.searchQueryKey = "market_watch_change_type"
        changeTypeFilter.filter.valueType = ValueType.STRINGS
        changeTypeFilter.filter.subFilters = filters
        changeTypeFilter.isExpandable = true

        val selectedOptions = mutableListOf<String>()
        // With showAll, the options already in the query are preselected, mapping PRICE_DECREASE
        // to PRICE_REDUCTION and ACTIVE to AVAILABLE. Otherwise every option is selected and all
        // of them are written into the query at once.
        if (showAll) {
            getActiveSearchQuery().changeTypes?.forEach {
                if (it.priceChangeType != null) {
                    if (it.priceChangeType == PriceChangeType.PRICE_DECREASE) {
                        selectedOptions.add(HotsheetChangeType.PRICE_REDUCTION.name)
                    } else {
                        it.priceChangeType?.name?.let { name -> selectedOptions.add(name) }
                    }
                } else if (it.statusChangeType != null) {
                    it.statusChangeType?.name?.let { name -> selectedOptions.add(name) }
                } else if (it.toStatus != null) {
                    if (it.toStatus == ListingStatus.ACTIVE) {
                        selectedOptions.add(SaleStatus.AVAILABLE.name)
                    } else {
                        it.toStatus?.name?.let { name -> selectedOptions.add(name) }
                    }
                }
            }
        } else {
            filters.forEach { filter ->
                filter.value?.let { selectedOptions.add(it) }
            }
            applyChangeTypes(toChangeTypes(filters.map { it.value!! }))
        }
        changeTypeFilter.selectedValue = selectedOptions

        // An empty selection is treated as selecting every option, so the query never ends up with
        // no change types through this control.
        changeTypeFilter.selectionObservable.subscribe(
            onNext = {
                val selected = it as List<String>
                val changeTypes = if (selected.isEmpty()) {
                    toChangeTypes(filters.map { filter -> filter.value!! })
                } else {
                    toChangeTypes(selected)
                }
                applyChangeTypes(changeTypes)
            }
        )

        return changeTypeFilter
    }

    /**
     * Walks every wrapper. Non-range wrappers clear their key, except location controls, which
     * clear locationIds and every location key. Range wrappers (code 99, INTEGER_RANGE,
     * DATE_RANGE) null both the min and max fields.
     */
    fun clearFilters(keepStatuses: Boolean = false) {
        for (wrapper in filterWrappers) {
            val valueTypeCode = wrapper.valueTypeCode
            val controlType = GenericEmbeddingParent.resolveControlType(wrapper.filter)
            if (valueTypeCode != 99 && valueTypeCode != ValueType.INTEGER_RANGE.code && valueTypeCode != ValueType.DATE_RANGE.code) {
                if (controlType == GenericEmbeddingParent.ControlType.Location) {
                    val query = getActiveSearchQuery()
                    val locationProperty = SearchQuery.getMembersProperty()["locationIds".toPropertyKey()]
                    if (locationProperty is KMutableProperty1<*, *>) {
                        locationProperty.setter.call(query, null)
                    }
                    val locationKeys = FilterUtils.locationKeys(wrapper.filter).map { it.first }
                    for (locationKey in locationKeys.toSet()) {
                        getActiveSearchQuery().clearField(locationKey)
                    }
                    continue
                }
                getActiveSearchQuery().clearField(wrapper.key)
                continue
            }
            val rangeKeys = wrapper.rangeKeys
            val minProperty = SearchQuery.getMembersProperty()[rangeKeys.first.toPropertyKey()]
            if (minProperty is KMutableProperty1<*, *>) {
                minProperty.setter.call(getActiveSearchQuery(), null)
            }
            val maxProperty = SearchQuery.getMembersProperty()[rangeKeys.second.toPropertyKey()]
            if (maxProperty is KMutableProperty1<*, *>) {
                maxProperty.setter.call(getActiveSearchQuery(), null)
            }
        }
        // Default statuses are restored unless the caller asks to keep them; resetStatusFilters
        // below will not overwrite statuses that are already set.
        if (!keepStatuses) {
            getActiveSearchQuery().saleStatuses = SaleStatus.defaultSaleStatuses()
            getActiveSearchQuery().rentalStatuses = RentalStatus.defaultRentalStatuses()
        }
        getActiveSearchQuery().agentSearch = isAgent()
        emitFilterConfig()
        resetStatusFilters()
    }

    /**
     * Remembers the MLS for the next screen, stores the location-adjusted filter count, and emits
     * a copy so later edits on this screen do not change the submitted query.
     */
    fun submitSearch() {
        lastMlsId = selectedMlsId
        searchPersistenceService.setFilterCount(getListingCount())
        val searchQuery = SearchQuery.copyOf(getActiveSearchQuery())
        searchQuery.listingTypes = getActiveSearchQuery().listingTypes
        searchEvent.next(Pair(searchQuery, selectedTimeFrame))
    }

    /**
     * Returns without tracking when the query has no listing type.
     */
    fun logSearch(searchQuery: SearchQuery) {
        val listingType = searchQuery.listingTypes?.firstOrNull() ?: return
        val keys = searchQuery.activeFilterKeys(filterWrappers)
        val values = ArrayList<Any>()
        for (key in keys) {
            val properties = SearchQuery.getMembersProperty()
            val property = properties[key.toPropertyKey()]
            var value: Any? = null
            val propertyType = property?.returnType?.jvmErasure
            // List fields report backend enums as ordinals, and empty lists are left out.
            if (propertyType == List::class) {
                val current = properties[key.toPropertyKey()]?.getter?.call(searchQuery)
                if (current is List<*>) {
                    val items = current.map { item ->
                        if (key.isBackendEnum()) (item as? Enum<*>)?.ordinal else item
                    }
                    if (items.isNotEmpty()) {
                        value = items
                    }
                }
            } else if (property != null) {
                val current = property.getter.call(searchQuery)
                if (current != null) {
                    value = current
                }
            }
            // Null or empty values are skipped, so the key and value lists can differ in length.
            if (value != null) {
                values.add(value)
            }
        }
        Analytics.tracker()?.track(
            "Search Filtered",
            mapOf(
                "Listing Type" to listingType.name,
                "Search Geography" to searchQuery.geography,
                "Key" to keys.toList(),
                "Value" to values.toList()
            )
        )
        // A new search id is generated for every logged search, even when no analytics tracker is
        // available.
        searchId = String.generateSearchId()
        val properties = mapOf(
            "Listing Type" to listingType.name,
            "Search Query" to searchQuery.toFieldMap().toJson(),
            "Search Type" to if (user?.isAgent == true) "Agent" else "Consumer",
            "searchId" to searchId
        )
        Analytics.tracker()?.track("Search", properties)
    }

    fun getSearchId(): String {
        return searchId
    }

    /**
     * Delegates to countLocationResults, so locations that came from the search token are not
     * counted.
     */
    fun getListingCount(): Int {
        return this.countLocationResults()
    }
    fun getListUpdateEvent() = listUpdateEvent
}
