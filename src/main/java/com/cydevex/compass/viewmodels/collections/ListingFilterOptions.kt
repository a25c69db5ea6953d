package com.cydevex.compass.viewmodels.collections

import apiv3.gen.collections.queries.collectionlistingsq.api.CollectionListingsFilter

/**
 * Which of a collection's listings its screen lists: those the members are interested in (every
 * listing not archived), those archived as not interested, or all of them.
 */
enum class ListingFilterOptions(private val label: String, val filter: CollectionListingsFilter) {
    INTERESTED("Interested", CollectionListingsFilter.RECOMMEDED),
    NOT_INTERESTED("Not interested", CollectionListingsFilter.NOT_INTERESTED),
    ALL("All", CollectionListingsFilter.ALL_SHARED);

    /** The text the filter dialog shows for this option. */
    fun label(): String = label

    companion object {
        fun allOptions(): List<ListingFilterOptions> = values().toList()
    }
}
