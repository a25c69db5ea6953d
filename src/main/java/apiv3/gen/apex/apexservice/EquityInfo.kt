/*
 * Holds equity figures as optional strings that default to null.
 */
package apiv3.gen.apex.apexservice

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Hands its generated serializer to Model.
 */
@Serializable
class EquityInfo(
    var mortgageBalance: String? = null,
    var netEquity: String? = null,
    var salePrice: String? = null
) : Model<EquityInfo>(EquityInfo.serializer()), JavaIoSerializable
