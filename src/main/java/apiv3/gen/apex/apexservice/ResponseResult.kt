/*
 * Carries a serializable result with fee, commission, equity, prorated property tax and net
 * proceeds data; each field is nullable and defaults to null, so absent parts stay null.
 */
package apiv3.gen.apex.apexservice

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ResponseResult(
    var additionalFees: List<LineItem>? = null,
    var commissions: List<LineItem>? = null,
    var equityInfo: EquityInfo? = null,
    var fees: List<LineItem>? = null,
    var proratedPropertyTax: ProratedPropertyTax? = null,
    var totalNetProceeds: String? = null,
) : Model<ResponseResult>(serializer()), JavaIoSerializable {
    companion object {}
}
