/*
 * Holds one open house record for kotlinx serialization. Every property is nullable and defaults
 * to null, so a payload may leave out any key. Status and type travel as integer codes through the
 * Lookup serializers of OpenHouseStatus and OpenHouseType. @SerialName keeps the wire keys
 * listingIdSHA, openHouseId and openHouseUrl while the properties use ID and URL spelling.
 */
package apiv3.gen.openhouses

import apiv3.Model
import apiv3.gen.contactinfo.ContactInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class OpenHouse(
    var _id: String? = null,
    var accessType: String? = null,
    var byAppointmentOnly: Boolean? = null,
    var contact: ContactInfo? = null,

    /**
     * Time in milliseconds.
     */
    var endTimeMillis: Long? = null,
    var isCheckinFormEnabled: Boolean? = null,
    var isDeleted: Boolean? = null,
    var isVirtualOpenHouse: Boolean? = null,

    /**
     * Time in milliseconds.
     */
    var lastUpdated: Long? = null,

    /**
     * SHA of the listing
     */
    @SerialName("listingIdSHA") var listingIDSHA: String? = null,
    var manuallyUpdated: Boolean? = null,

    /**
     * Notes for this open house
     */
    var notes: String? = null,

    /**
     * Open house id
     */
    @SerialName("openHouseId") var openHouseID: String? = null,
    @Serializable(with = OpenHouseStatus.Lookup.Serializer::class)
    var openHouseStatus: OpenHouseStatus? = null,
    @Serializable(with = OpenHouseType.Lookup.Serializer::class)
    var openHouseType: OpenHouseType? = null,
    @SerialName("openHouseUrl") var openHouseURL: String? = null,

    /**
     * Time in milliseconds.
     */
    var startTimeMillis: Long? = null

) : Model<OpenHouse>(serializer()), JavaIoSerializable {

    /**
     * The serialization plugin adds serializer() to this companion, and the constructor hands that
     * serializer to Model.
     */
    companion object {}
}
