/*
 * Serializable model splitting a ZIP code into two optional string parts, zipFirst5 and zipPlus4.
 */
package apiv3.gen.listing.listingpublicrecords

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class FullZipCode(
    var zipFirst5: String? = null,
    var zipPlus4: String? = null,
): Model<FullZipCode>(serializer()), JavaIoSerializable {
}
