/*
 * Collects net-sheet inputs: commission and closing-fee lists, plus partner, mortgage balance and
 * settlement date.
 */
package apiv3.gen.apex.apexservice

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Only settlementDateMs is a Long; every field defaults to null.
 */
@Serializable
class NetSheetsInputs(
    var agentCommissions: List<AgentCommission>? = null,
    var closingFees: List<ClosingFees>? = null,
    var partner: String? = null,
    var sellerMortgageBalance: String? = null,
    var settlementDateMs: Long? = null
) : Model<NetSheetsInputs>(NetSheetsInputs.serializer()), JavaIoSerializable
