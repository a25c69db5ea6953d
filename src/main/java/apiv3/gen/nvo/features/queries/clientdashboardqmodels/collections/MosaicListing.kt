/*
 * Model holding just an optional thumbnail URL, which passes its generated serializer to the Model
 * base.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.collections

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class MosaicListing : Model<MosaicListing>(serializer()), JavaIoSerializable {
    var thumbnailUrl: String? = null
}
