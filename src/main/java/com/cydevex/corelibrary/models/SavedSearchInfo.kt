package com.cydevex.corelibrary.models

import apiv3.gen.savedsearch.savedsearch.SavedSearchSortableFields

enum class SavedSearchInfo {
    SORT;
    fun getSortOptions() = listOf("New results", "Recently created", "Name")
    /**
     * Null or unmatched text, including "New results", falls back to UPDATED_AT. The paired
     * flag is always false.
     */
    fun getSortFieldFor(sortSelectedItem: String?) = when (sortSelectedItem) {
        "Name" -> SavedSearchSortableFields.NAME to false
        "Recently created" -> SavedSearchSortableFields.CREATED_AT to false
        else -> SavedSearchSortableFields.UPDATED_AT to false

    }

    companion object
}
