/*
 * Pairs a ResponseResult with a Long modification stamp, and NetSheets uses it for both its
 * minimum and maximum results.
 */
package apiv3.gen.cma.cmamodels

import apiv3.gen.apex.apexservice.ResponseResult
import utils.JavaIoSerializable

@kotlinx.serialization.Serializable
class NetSheetsCalculations(
        var calculations: ResponseResult? = null,
        var lastModifiedMs: Long? = null
) : apiv3.Model<NetSheetsCalculations>(serializer()), JavaIoSerializable
{
        companion object
}
