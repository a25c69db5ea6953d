package com.cydevex.corelibrary.models

import java.util.Locale

/**
 * a list of all enum keys used to identify map searches.
 */
enum class Search {
    SEARCH_TTV,
    SHOW_SEARCH_CONTAINER,
    API_CALL_MAP_RESULTS,
    UPDATE_MARKERS;

    /**
     * Locale.US keeps the lowercase fixed whatever the device locale, e.g. SEARCH_TTV gives
     * "search_ttv".
     */
    override fun toString(): String =
        name.lowercase(Locale.US)
}
