package com.cydevex.compass.models.search

import apiv3.gen.filterv2.filterconfig.Filter
import apiv3.gen.filterv2.filterconfig.ValueType
import com.cydevex.corelibrary.models.search.SearchMinMax
import snail.Observable
import java.io.Serializable

/**
 * One row of the search filters screen: the filter it shows, the value chosen for it, and the
 * stream the row's control sends each new choice on. fieldName names rows that are not backed by
 * a query key (the map layers).
 */
class FilterWrapper(
    val filter: Filter,
    val fieldName: String? = null
) : Serializable {

    /** The value chosen for the row (a list for multi-selects, a pair for ranges, a boolean...). */
    var selectedValue: Any? = null

    /** False for display toggles (map layers) that don't write to the search query. */
    var isQueryFilter: Boolean = true

    var isExpandable: Boolean = false

    /** Ranges that count back in time, so the min key takes the larger bound. */
    var isInverted: Boolean = false

    /** The range picker for min/max rows (value type code 99). */
    var minMax: SearchMinMax? = null

    @Transient
    private var selections: Observable<Any?>? = null

    /** Each choice made in the row's control; not kept when the wrapper is serialized. */
    val selectionObservable: Observable<Any?>
        get() = selections ?: Observable<Any?>().also { selections = it }

    private var valueTypeOverride: Int? = null

    /**
     * The code of the filter's value type, or the one set on the wrapper: 99 for min/max ranges,
     * 98 for location data. -1 when neither is known.
     */
    var valueTypeCode: Int
        get() = valueTypeOverride ?: filter.valueType?.code ?: -1
        set(value) {
            valueTypeOverride = value
        }

    /** The search query key the row writes. */
    val key: String
        get() = filter.searchQueryKey ?: fieldName ?: ""

    /** The min and max query keys of a range row. */
    val rangeKeys: Pair<String, String>
        get() = Pair(filter.searchQueryKey.orEmpty(), filter.secondarySearchQueryKey.orEmpty())

    private val isRange: Boolean
        get() = valueTypeCode == 99 || valueTypeCode == ValueType.INTEGER_RANGE.code ||
                valueTypeCode == ValueType.DATE_RANGE.code

    /** The query keys the row sets: both keys of a range, else its one key; none for display toggles. */
    fun getAnalyticsKeys(): List<String> {
        if (!isQueryFilter) return emptyList()
        val keys = if (isRange) listOf(rangeKeys.first, rangeKeys.second) else listOf(key)
        return keys.filter { it.isNotEmpty() }
    }
}
