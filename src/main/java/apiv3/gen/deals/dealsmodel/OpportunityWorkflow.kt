/*
 * Pairs a deal type with an ordered list of OpportunityStage records, and either may be null.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class OpportunityWorkflow(
	var dealType: DealType? = null,
	var stages: List<OpportunityStage>? = null,
) : Model<OpportunityWorkflow>(serializer()), JavaIoSerializable {
	companion object {
	}
}
