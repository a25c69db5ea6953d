/*
 * Records a stage snapshot for an opportunity, with stageUpdateTime kept as a Long; every field is
 * nullable and defaults to null when its key is missing.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import apiv3.gen.deals.constants.OpportunityStatus
import apiv3.gen.deals.constants.TransactionPhase
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class OpportunityStageMetadata(
	var name: String? = null,
	var phase: OpportunityPhase? = null,
	var stageUpdateTime: Long? = null,
	var status: OpportunityStatus? = null,
	var transactionPhase: TransactionPhase? = null,
) : Model<OpportunityStageMetadata>(serializer()), JavaIoSerializable {
	/**
	 * Hosts the plugin-generated serializer() that is handed to Model.
	 */
	companion object {
	}
}
