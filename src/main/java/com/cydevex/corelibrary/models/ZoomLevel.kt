/*
 * Six named zoom levels, each holding a Double that rises from 1.0 to 20.0.
 */
package com.cydevex.corelibrary.models

enum class ZoomLevel(val value: Double) {
    WORLD(1.0),
    CONTINENT(5.0),
    CITY(10.0),
    NEIGHBORHOOD(13.0),
    STREET(15.0),
    BUILDING(20.0)
}
