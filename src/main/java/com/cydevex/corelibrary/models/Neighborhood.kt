/*
 * A named area with a centroid and its GeoLocation points, which can be serialized through kotlinx
 * and Java IO.
 */
package com.cydevex.corelibrary.models

import apiv3.Model
import apiv3.gen.common.utils.GeoLocation
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Neighborhood(
    val name: String,
    val centroid: Location,
    val points: List<GeoLocation>
) : Model<Neighborhood>(), JavaIoSerializable
