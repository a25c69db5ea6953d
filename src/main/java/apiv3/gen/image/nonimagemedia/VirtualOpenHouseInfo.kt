/*
 * Holds the details of a virtual open house, with every field nullable and null by default. The
 * two type fields are written as their enum's integer code through each enum's Lookup serializer.
 */
package apiv3.gen.image.nonimagemedia

import apiv3.Model
import apiv3.gen.contactinfo.ContactInfo
import apiv3.gen.openhouses.OpenHouseType
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class VirtualOpenHouseInfo: Model<VirtualOpenHouseInfo>(serializer()), JavaIoSerializable {    
    var calendarInfo: CalendarInfo? = null
    var contactInfos: List<ContactInfo>? = null
    var endTime: Long? = null    
    var isCheckinFormEnabled: Boolean? = null    
    /**
     * An unrecognised code in the input leaves this field null and does not fail the decode.
     */
    @Serializable(with = OpenHouseType.Lookup.Serializer::class)
    var openHouseType: OpenHouseType? = null    
    var startTime: Long? = null    
    @Serializable(with = VirtualOpenHouseType.Lookup.Serializer::class)
    var virtualOpenHouseType: VirtualOpenHouseType? = null    
    companion object
}
