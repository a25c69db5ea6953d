package apiv3.gen.building

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Information related to a building recently built or converted.
 */
@Serializable
class NewDevelopment
(
    var endDate: Long? = null,
    var interiorDesigner: String? = null,
    var occupancyDate: Long? = null,
    @Serializable(with = OccupancyStatus.OccupancyStatusLookup.OccupancyStatusSerializer::class)
    var occupancyStatusSelection: OccupancyStatus? = null,
    var startDate: Long? = null,
    var yearConverted: Int? = null
):Model<NewDevelopment>(serializer()),JavaIoSerializable
