/*
 * Collects nullable climate risk fields for one record: fire and flood factors, scales,
 * directions, links and ClimateProbability lists, plus an insurance requirement, all serialized
 * through kotlinx.serialization.
 */
package apiv3.gen.climaterisk.service

import apiv3.Model

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class ClimateRisk : Model<ClimateRisk>(serializer()), JavaIoSerializable {
    var environmentalRisk: Int? = null
    var femaZone: String? = null
    var fireFactor: Int? = null
    var fireFactorScale: String? = null
    var fireProbabilities: List<ClimateProbability>? = null
    var fireRiskDirection: Int? = null
    var fireRiskLink: String? = null
    var floodFactor: Int? = null
    var floodFactorScale: String? = null
    var floodProbabilities: List<ClimateProbability>? = null
    var floodRiskDirection: Int? = null
    var floodRiskLink: String? = null
    /**
     * The enum's code serializer is used here, so this field is encoded as its integer code rather
     * than as the enum name.
     */
    @Serializable(with = InsuranceRequirement.CodeLookup.Serializer::class)
    var insuranceRequirement: InsuranceRequirement? = null
    var usfsRelativeRisk: Double? = null
}
