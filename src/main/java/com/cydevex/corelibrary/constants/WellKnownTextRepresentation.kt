/*
 * Converts location lists to and from MULTIPOLYGON well-known text.
 */
package com.cydevex.corelibrary.constants

import com.cydevex.corelibrary.models.Location
import unnamed.removeTokens

object WellKnownTextRepresentation {

    fun toMultiPolygonWkt(polygons: List<List<Location>>): String {
        // Only the first polygon is checked for emptiness. For one polygon [lat 1.0, lon 2.0; lat
        // 3.0, lon 4.0], the result is "MULTIPOLYGON(((2.0 1.0, 4.0 3.0)))".
        if (polygons.isEmpty()) return ""

        return if (polygons.first().isNotEmpty() == true) {
            "MULTIPOLYGON(${polygons.joinToString(",") { "((${toPolygonString(it)}))" } })"
        } else ""
    }

    /**
     * Null input returns null. All polygons come back as one flat list of points.
     */
    fun parseMultiPolygon(multiPolygonWkt: String?): List<Location>? {
        val pointsString = removeTokens(
            multiPolygonWkt ?: return null,
            listOf("MULTIPOLYGON", "(", ")")
        )

        // Each comma-separated piece is trimmed and split on spaces. It is kept only if it has
        // exactly two parts that both parse as doubles, read as longitude then latitude. Any other
        // piece is dropped.
        return pointsString.split(",").mapNotNull { pointPair ->
            pointPair.trim()
                .split(" ")
                .takeIf { it.size == 2 }
                ?.let { pair ->
                    pair[0].toDoubleOrNull()?.let { lon ->
                        pair[1].toDoubleOrNull()?.let { lat ->
                            Location(lat, lon)
                        }
                    }
                }
        }
    }

    /**
     * Longitude comes before latitude. The space after each comma is removed by the trim when
     * parsing.
     */
    fun toPolygonString(locations: List<Location>): String {
        return locations.joinToString(", ") { "${it.longitude} ${it.latitude}" }
    }

}
