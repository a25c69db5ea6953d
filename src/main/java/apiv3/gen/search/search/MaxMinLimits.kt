/*
 * Holds an optional numeric range as nullable max and min Doubles, both null by default.
 */
package apiv3.gen.search.search

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class MaxMinLimits(
    var max: Double? = null,
    var min: Double? = null
) : Model<MaxMinLimits>(MaxMinLimits.serializer()), JavaIoSerializable
