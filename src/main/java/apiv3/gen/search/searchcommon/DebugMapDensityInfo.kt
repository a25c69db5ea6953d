/*
 * Carries four nullable Double measurements, two areas and two densities, each null by default.
 */
package apiv3.gen.search.searchcommon

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The generated serializer() is passed to Model.
 */
@Serializable
class DebugMapDensityInfo(
    var adjustedDensity: Double? = null,
    var boundedArea: Double? = null,
    var maxDensity: Double? = null,
    var viewportArea: Double? = null
) : Model<DebugMapDensityInfo>(serializer()), JavaIoSerializable
