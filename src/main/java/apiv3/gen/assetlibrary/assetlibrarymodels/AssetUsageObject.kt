/*
 * Serializable record of an object that uses an asset, with its identity, title, URLs, size and
 * creation time, all nullable.
 */
package apiv3.gen.assetlibrary.assetlibrarymodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class AssetUsageObject() : Model<AssetUsageObject>(AssetUsageObject.serializer()), JavaIoSerializable {
    public var assetUuid: String? = null

    public var createdAt: Long? = null

    public var objectHeight: Long? = null

    public var objectId: String? = null

    public var objectThumbnailUrl: String? = null

    public var objectTitle: String? = null

    /**
     * Uses the code-based serializer, so CRM_EMAIL is written as 1 and an unknown code reads back
     * as null.
     */
    @Serializable(with = AssetUsageObjectType.Lookup.Serializer::class)
    public var objectType: AssetUsageObjectType? = null

    public var objectUrl: String? = null

    public var objectWidth: Long? = null
}
