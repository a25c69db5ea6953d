/*
 * Holds the settings for a map view: a center location plus default, minimum and maximum zoom
 * levels. It can be serialized through kotlinx and through Java IO. fromPosition builds one from a
 * MapPosition, or returns null when the position lacks the needed data.
 */
package com.cydevex.corelibrary.models

import apiv3.Model
import apiv3.gen.gisservice.gisservice.MapPosition
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class MapConstants(
    var location: Location,
    var defaultZoomLevel: Short = ZoomLevel.NEIGHBORHOOD.value.toInt().toShort(),
    var minZoomLevel: Short = ZoomLevel.WORLD.value.toInt().toShort(),
    var maxZoomLevel: Int = ZoomLevel.BUILDING.value.toInt()
) : Model<MapConstants>(serializer()), JavaIoSerializable {
    companion object {
        // Needs a full location and both zoom levels; a missing max zoom level falls back to BUILDING.
        fun fromPosition(position: MapPosition?): MapConstants? {
            // A null position, center or latitude each end the call with null, and after this line
            // position is known to be non-null.
            val latitude = position?.center?.latitude ?: return null
            val longitude = position.center?.longitude ?: return null
            val defaultZoomLevel = position.defaultZoom ?: return null
            val minZoomLevel = position.minZoom ?: return null
            // The max zoom level is read from the position's zoom field.
            val maxZoomLevel = position.zoom ?: ZoomLevel.BUILDING.value.toInt()
            return MapConstants(
                Location(latitude, longitude),
                defaultZoomLevel,
                minZoomLevel,
                maxZoomLevel
            )
        }
    }
}
