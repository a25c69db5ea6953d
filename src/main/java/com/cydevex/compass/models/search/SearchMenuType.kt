package com.cydevex.compass.models.search

/** The result view the search shows; MAP is the map, anything else the list. */
enum class SearchMenuType {
    MAP
}
