/*
 * Holds one nullable probability value with its relative year and yMax, serialized through
 * kotlinx.serialization.
 */
package apiv3.gen.climaterisk.service

import apiv3.Model

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class ClimateProbability : Model<ClimateProbability>(serializer()), JavaIoSerializable {
    var probability: Double? = null
    var relativeYear: Int? = null
    var yMax: Int? = null
}
