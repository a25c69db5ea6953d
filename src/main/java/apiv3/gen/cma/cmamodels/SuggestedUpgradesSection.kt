/*
 * Holds two nullable display flags for a suggested-upgrades section, serialized through
 * kotlinx.serialization.
 */
package apiv3.gen.cma.cmamodels

import kotlinx.serialization.Serializable

/**
 * Both flags stay null when absent.
 */
@Serializable
class SuggestedUpgradesSection(
    var hideExpectedResaleImpact: kotlin.Boolean? = null,
    var hideTotalExpectedCost: kotlin.Boolean? = null
) : apiv3.Model<SuggestedUpgradesSection>(serializer()), utils.JavaIoSerializable
