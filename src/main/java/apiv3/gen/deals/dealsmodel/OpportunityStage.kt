/*
 * Holds one deal opportunity stage as a serializable record whose fields are all optional and
 * default to null when absent from the input.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import apiv3.gen.deals.constants.OpportunityStatus
import apiv3.gen.deals.constants.TransactionPhase
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class OpportunityStage(
	var description: String? = null,
	var id: String? = null,
	var name: String? = null,
	var phase: OpportunityPhase? = null,
	var status: OpportunityStatus? = null,
	var transactionPhase: TransactionPhase? = null,
) : Model<OpportunityStage>(serializer()), JavaIoSerializable {
	/**
	 * The serialization plugin adds serializer() to this companion, and the constructor call
	 * passes it to Model.
	 */
	companion object {
	}
}
