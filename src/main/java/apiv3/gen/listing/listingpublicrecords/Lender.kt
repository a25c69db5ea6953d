/*
 * Serializable model holding an optional lender name and lender type, both plain nullable strings.
 */
package apiv3.gen.listing.listingpublicrecords

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Lender(
    var lenderName: String? = null,
    var lenderType: String? = null,
): Model<Lender>(serializer()), JavaIoSerializable {
}
