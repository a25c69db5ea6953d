/*
 * Holds one active work order of a deal: its id, the assignee person, its category and its
 * instance status.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import apiv3.gen.people.api.person.Person
import apiv3.gen.sdworkorder.workordermodels.WorkOrderCategory
import apiv3.gen.sdworkorder.workordermodels.WorkOrderInstanceStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field is nullable with a null default, so decoding accepts input that omits any of them.
 */
@Serializable
class DealActiveWorkOrderDetail(
        var assignee: Person? = null,
        var category: WorkOrderCategory? = null,
        var id: String? = null,
        var status: WorkOrderInstanceStatus? = null
) : Model<DealActiveWorkOrderDetail>(serializer()), JavaIoSerializable
