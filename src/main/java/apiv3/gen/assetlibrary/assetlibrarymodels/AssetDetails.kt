/*
 * Plain serializable data holder for an asset's dimensions, duration, size and URL; every field is
 * nullable and starts null.
 */
package apiv3.gen.assetlibrary.assetlibrarymodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class AssetDetails() : Model<AssetDetails>(AssetDetails.serializer()), JavaIoSerializable {
    public var duration: Long? = null

    public var height: Long? = null

    public var size: Long? = null

    public var url: String? = null

    public var width: Long? = null
}
