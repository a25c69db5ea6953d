/*
 * LensProcessedListing has no properties, so through toJson it always encodes as an empty object.
 */
package apiv3.gen.conciergelensv0.lensprocessedlisting

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class LensProcessedListing : Model<LensProcessedListing>(serializer()), JavaIoSerializable {
    companion object
}
