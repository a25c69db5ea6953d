/*
 * Serializable model of a region: administrative names, a centroid, a list of points and numeric
 * high, low and zindex values.
 */
package apiv3.gen.locale.localeservice

import apiv3.Model
import apiv3.gen.common.utils.GeoLocation
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property defaults to null, so any field missing from the input is left null when decoding.
 */
@Serializable
class Region(
    var borough: String? = null,
    var centroid: GeoLocation? = null,
    var county: String? = null,
    var high: Double? = null,
    var low: Double? = null,
    var name: String? = null,
    var points: List<GeoLocation>? = null,
    var state: String? = null,
    var zindex: Double? = null
) : Model<Region>(Region.serializer()), JavaIoSerializable
