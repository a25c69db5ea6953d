package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

// Image Details
@Serializable
class ImageDetails (
    var assetId: String? = null,
    var handle: String? = null,
    var pageThumbnailUrls: List<String>? = null,
    var url: String? = null,
    var version: Long? = null
) : Model<ImageDetails>(serializer()), JavaIoSerializable
