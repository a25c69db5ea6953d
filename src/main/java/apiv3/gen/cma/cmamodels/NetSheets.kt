/*
 * Carries a net sheet's inputs, its generic line items, its lowest and highest calculation results
 * and two flags, all as mutable fields that start out null.
 */
package apiv3.gen.cma.cmamodels

import apiv3.gen.apex.apexservice.NetSheetsInputs
import utils.JavaIoSerializable

/**
 * The plugin-generated serializer() is passed up to apiv3.Model.
 */
@kotlinx.serialization.Serializable
class NetSheets(
        var addedToCma: Boolean? = null,
        var generic: NetSheetsGeneric? = null,
        var input: NetSheetsInputs? = null,
        var inputModifiedMs: Long? = null,
        var maxResults: NetSheetsCalculations? = null,
        var minResults: NetSheetsCalculations? = null,
        var partnerLeadGenerationOptIn: Boolean? = null
) : apiv3.Model<NetSheets>(serializer()), JavaIoSerializable
{
        companion object
}
