/*
 * Holds a parcel's address and property type as text, plus a free-form string map for extra
 * attributes; every field is optional and null by default.
 */
package apiv3.gen.listing.listingpublicrecords

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable data class PublicRecordParcelInfo(
    var extraInfo: Map<String, String>? = null,
    var propertyAddress: String? = null,
    var propertyType: String? = null
) : Model<PublicRecordParcelInfo>(PublicRecordParcelInfo.serializer()), JavaIoSerializable
