/*
 * Describes an asset-library asset as a serializable data holder whose properties are all mutable,
 * nullable and default to null. It hands its generated kotlinx serializer to the Model base class,
 * and three enum-typed fields use lookup serializers instead of default enum encoding.
 */
package apiv3.gen.assetlibrary.assetlibrarymodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Because every constructor parameter has a default, kotlinx decoding leaves any key missing from
 * the input as null.
 */
@Serializable
@Suppress("EqualsOrHashCode")
class Asset(
	var assetUsage: List<AssetUsageObject>? = null,
	var collectionIds: List<String>? = null,
	var content: String? = null,
	var dealId: String? = null,
	var externalResourceId: String? = null,
	var externalResourceType: String? = null,
	var externalServiceMetadata: ExternalServiceMetadata? = null,
	var favorite: Boolean? = null,
	var favoritedAt: Long? = null,
	var folderId: String? = null,
	var gifDetails: AssetDetails? = null,
	var id: String? = null,
	var isDefault: Boolean? = null,
	var lastUsed: Long? = null,
	var listingIdSHA: String? = null,
	var metadata: Metadata? = null,
	var mimeType: String? = null,
	var name: String? = null,
	@Serializable(with = AssetOrigin.Lookup.Serializer::class)
	var origin: AssetOrigin? = null,
	var originalDetails: AssetDetails? = null,
	var ownerId: String? = null,
	var tags: List<Tag>? = null,
	var thumbnailDetails: AssetDetails? = null,
	@Serializable(with = AssetType.Lookup.Serializer::class)
	var type: AssetType? = null,
	@Serializable(with = UserLibraryVisibility.ValueLookup.CodeSerializer::class)
	var userLibraryVisibility: UserLibraryVisibility? = null
) : Model<Asset>(serializer()), JavaIoSerializable {

	/**
	 * The empty companion object still allows extension members on Asset.Companion.
	 */
	companion object;
}
