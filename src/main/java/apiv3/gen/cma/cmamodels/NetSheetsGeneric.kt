/*
 * Groups a net sheet's line items: the sales price and the mortgage as single entries, plus
 * predefined and additional fees as mutable lists.
 */
package apiv3.gen.cma.cmamodels

import utils.JavaIoSerializable

@kotlinx.serialization.Serializable
class NetSheetsGeneric(
        var additionalFees: MutableList<NetSheetsLineItem>? = null,
        var mortgage: NetSheetsLineItem? = null,
        var predefinedFees: MutableList<NetSheetsLineItem>? = null,
        var salesPrice: NetSheetsLineItem? = null
) : apiv3.Model<NetSheetsGeneric>(serializer()), JavaIoSerializable
{
        companion object
}
