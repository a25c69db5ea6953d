/*
 * Holds one party's name and address for a public record; the zip code is a FullZipCode value
 * rather than text, and every field may be null.
 */
package apiv3.gen.listing.listingpublicrecords

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable data class PublicRecordPartyInfo(
    var address: String? = null,
    var city: String? = null,
    var name: String? = null,
    var state: String? = null,
    var zipCode: FullZipCode? = null
) : Model<PublicRecordPartyInfo>(PublicRecordPartyInfo.serializer()), JavaIoSerializable
