/*
 * Holds the reply to an opportunity workflows request: a status and a list of workflows, both null
 * until set.
 */
package apiv3.gen.deals.dealsservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.deals.dealsmodel.OpportunityWorkflow
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetOpportunityWorkflowsResponse(
    var status: ResponseStatus? = null,

    var workflows: MutableList<OpportunityWorkflow>? = null
) : Model<GetOpportunityWorkflowsResponse>(serializer()), JavaIoSerializable
