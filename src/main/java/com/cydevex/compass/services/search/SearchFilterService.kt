package com.cydevex.compass.services.search

import apiv3.gen.filterv2.filterconfig.FilterConfig
import apiv3.gen.filterv2.filterconfig.FilterConfigRequest
import apiv3.gen.listing.ListingType
import apiv3.gen.searchuibuilder.searchuibuilder.SearchUiBuilderConfig
import apiv3.gen.searchuibuilder.searchuibuilder.SearchUiBuilderListRequest
import apiv3.gen.searchuibuilder.searchuibuilder.SearchUiBuilderType
import snail.Observable
import unnamed.FiltersApi
import unnamed.ReplaySubject
import unnamed.SearchApi
import unnamed.SearchFilterProvider

/**
 * Loads and keeps the search filter configs and the search screen layouts (UI builder configs),
 * both kept per geography. A load fetches both; once held, later loads answer from the cache
 * until a geography is flagged for refresh.
 */
class SearchFilterService(
    private val searchApi: SearchApi,
    private val filtersApi: FiltersApi
) : SearchFilterProvider {
    private val filterConfigs = mutableMapOf<String?, List<FilterConfig>>()
    private val uiBuilderConfigs = mutableMapOf<String?, List<SearchUiBuilderConfig>>()
    private val refreshGeographies = mutableSetOf<String?>()

    /**
     * Fetches the filter and UI builder configs of every geography and replaces the cache with
     * them. The result sends once both have arrived, or the first error; it keeps that value for
     * subscribers that come later. With a cache held and nothing flagged, nothing is fetched.
     */
    fun loadFilterConfigs(): Observable<Unit> {
        val result = ReplaySubject<Unit>(1)
        if (filterConfigs.isNotEmpty() && refreshGeographies.isEmpty()) {
            result.next(Unit)
            return result
        }
        Observable.combine(
            filtersApi.getFilterConfigs(FilterConfigRequest()),
            searchApi.listSearchUiBuilderConfigs(SearchUiBuilderListRequest()),
            { filters, builders ->
                synchronized(this) {
                    filterConfigs.clear()
                    filterConfigs.putAll(filters.result.configs.orEmpty().groupBy { it.geography })
                    uiBuilderConfigs.clear()
                    uiBuilderConfigs.putAll(builders.result.configs.orEmpty().groupBy { it.geography })
                    refreshGeographies.clear()
                }
            },
            forwardErrors = true
        ).subscribe(onNext = { result.next(Unit) }, onError = { result.error(it) })
        return result
    }

    /** The filter configs held for the geography; null when none are held. */
    fun getCachedFilterConfigs(geography: String?): List<FilterConfig>? =
        synchronized(this) { filterConfigs[geography] }

    /** The UI builder configs held for the geography, listing type and user kind. */
    fun getUiBuilderConfigs(
        geography: String?,
        listingType: ListingType,
        builderType: SearchUiBuilderType
    ): List<SearchUiBuilderConfig>? = synchronized(this) {
        uiBuilderConfigs[geography]?.filter { it.listingType == listingType.code && it.searchType == builderType }
    }

    /** Flags (or clears) the geography so the next load fetches again. */
    fun setNeedsRefresh(needsRefresh: Boolean, geography: String?) {
        synchronized(this) {
            if (needsRefresh) refreshGeographies.add(geography) else refreshGeographies.remove(geography)
        }
    }
}
