/*
 * Lists the fixed search suggestions, each with an Android string resource id and a hard-coded
 * English label, and all gives them in declaration order, the same order as values().
 */
package com.cydevex.corelibrary.models

import com.cydevex.compass.R

enum class SearchSuggestRecommendation {
    CURRENT_LOCATION, OPEN_HOUSES;

    val labelResource: Int
        get() =
            when (this) {
                CURRENT_LOCATION -> R.string.currentLocation
                OPEN_HOUSES -> R.string.openHouses
            }

    val label: String
        get() =
            when (this) {
                CURRENT_LOCATION -> "Current Location"
                OPEN_HOUSES -> "Open Houses"
            }

    companion object {
        val all: List<SearchSuggestRecommendation> =
            listOf(
                CURRENT_LOCATION,
                OPEN_HOUSES,
            )
    }
}
