package apiv3.gen.building

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Building District Model
 */
@Serializable
class District(
    var code:String?=null,
    var name:String?=null,
    @Serializable(with = DistrictType.DistrictTypeLookup.DistrictTypeSerializer::class)
    var type:DistrictType?=null
):Model<District>(serializer()),JavaIoSerializable
