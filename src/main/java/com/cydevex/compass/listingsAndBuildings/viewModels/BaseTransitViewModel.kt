/*
 * Builds the nearby-transit summary. Subclasses supply stations and stops, and prepareTransits
 * turns raw stations into StationSummary rows using a distance limit, a count limit and the
 * allowed transit modes read from remote flags. Stations within the limit are sorted nearest
 * first, cut down to routes of allowed modes, and capped in number. isTransitSupported gates the
 * feature by country code.
 */
package com.cydevex.compass.listingsAndBuildings.viewModels

import apiv3.gen.transit.transit.TransitPoint
import apiv3.gen.transportation.service.TransitStation
import apiv3.gen.transportation.service.TransitType
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import com.cydevex.corelibrary.services.ab.interfaces.VariableKey
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.ceil
import unnamed.BaseViewModel
import unnamed.FeatureFlags
import unnamed.RemoteFeatureFlags
import unnamed.StationSummary

abstract class BaseTransitViewModel(private val countryCode: String?) : BaseViewModel() {
    abstract val transitRoutes: List<StationSummary>
    abstract val nearbyStops: List<TransitPoint>

    private class DistanceComparator : Comparator<TransitStation> {
        override fun compare(o1: TransitStation, o2: TransitStation) =
            compareValues(o1.distance, o2.distance)
    }

    val isTransitSupported: Boolean
        get() = FeatureFlags.isTransitAvailable(countryCode)

    protected fun prepareTransits(transitStations: List<TransitStation>): List<StationSummary> {
        var maxDistance: Double
        var maxStations: Int
        var transitModes = emptyList<TransitType>()

        with(RemoteFeatureFlags.instance) {
            // Each fallback applies on its own when its flag is unset: 0.5 for distance and 5 for
            // the station count.
            maxDistance = getDoubleValue(FeatureKey.NEW_TRANSIT_SERVICE, VariableKey.MAX_DIST_NEARBY_STATIONS.key) ?: 0.5
            maxStations = getIntValue(FeatureKey.NEW_TRANSIT_SERVICE, VariableKey.MAX_NUM_NEARBY_STATIONS.key) ?: 5
            val transitModeString: String? = getString(FeatureKey.NEW_TRANSIT_SERVICE, VariableKey.TRANSIT_MODES.key)
            if (transitModeString != null) {
                // Comma-separated codes are matched to TransitType values, and non-numeric or
                // unknown codes are dropped. If the string is unset the list stays empty, so every
                // route and then every station is filtered out.
                transitModes = transitModeString.split(',').mapNotNull { value ->
                    value.toIntOrNull()?.let { code -> TransitType.values().find { it.value == code } }
                }
            }
        }

        val stationSummaries = transitStations.asSequence()
            .filter { it.distance != null && it.distance!! <= maxDistance }
            .sortedWith(DistanceComparator()).map {

                // A route that appears at several of a station's stops is kept once for each name
                // and colour pair.
                val routes = it.stops?.flatMap { stop -> stop.routes ?: emptyList() }
                    ?.filter { route -> route.type in transitModes }?.distinctBy { route ->
                        route.name to route.color
                    } ?: emptyList()

                StationSummary(
                    it.name ?: "",
                    it.minutes.toMinutes(),
                    it.distance.roundDistance(),
                    routes
                )
            }.filter { it.routes.isNotEmpty() }

        return stationSummaries.take(maxStations).toList()
    }

    private fun Double?.roundDistance(): Double {
        val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ROOT)).apply { roundingMode = RoundingMode.CEILING }
        return this?.let { df.format(it).toDouble() } ?: 0.0
    }

    /**
     * Values under one minute show as 1 (0.4 gives 1), and others round up (2.1 gives 3); null
     * gives 0.
     */
    private fun Double?.toMinutes() = this?.let { if (it.toInt() == 0) 1 else ceil(it).toInt() } ?: 0
}
