/*
 * Serializable pairing of an optional id with an optional WorkOrderInstance, handing its generated
 * serializer to the Model base.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import apiv3.gen.sdworkorder.workordermodels.WorkOrderInstance
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DealWorkOrderInstance(
    var id: String? = null,
    var workOrderInstance: WorkOrderInstance? = null,
) : Model<DealWorkOrderInstance>(serializer()), JavaIoSerializable {
    companion object { }
}
