/*
 * Returns floor plans grouped by unit number, where each key maps to that unit's list of plans,
 * together with a response status. Both fields are nullable and default to null.
 */
package apiv3.gen.buildingtranslation.buildingtranslationservice

import apiv3.Model
import apiv3.gen.buildingtranslation.floorplan.FloorPlan
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class LoadBuildingFloorPlansResponse(
        var floorPlansByUnitNumber: kotlin.collections.MutableMap<String, List<FloorPlan>>? = null,
        var status : ResponseStatus? = null
) : Model<LoadBuildingFloorPlansResponse>(serializer()), JavaIoSerializable {
}
