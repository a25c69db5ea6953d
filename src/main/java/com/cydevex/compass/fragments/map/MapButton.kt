package com.cydevex.compass.fragments.map

/** Buttons a map screen may show over its map, passed by name in MapFragmentNavData.mapButtons. */
enum class MapButton {
    SATELLITE,
    NEARBY
}
