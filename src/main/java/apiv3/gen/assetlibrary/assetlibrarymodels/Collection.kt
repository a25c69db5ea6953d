/*
 * Serializable model of a collection and its assets. Every property is nullable and defaults to
 * null, so a key missing from the input leaves that property null.
 */
package apiv3.gen.assetlibrary.assetlibrarymodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * collectionClient is read and written as its integer code, so DEAL appears as 1.
 */
@Serializable
class Collection(
	var assetTotalResults: Int? = null,
	var assets: List<apiv3.gen.assetlibrary.assetlibrarymodels.Asset>? = null,
	@Serializable(CollectionClient.CodeLookup.CodeSerializer::class)
	var collectionClient: apiv3.gen.assetlibrary.assetlibrarymodels.CollectionClient? = null,
	var createdAt: Long? = null,
	var deletedAt: Long? = null,
	var id: String? = null,
	var updatedAt: Long? = null,
): Model<Collection>(serializer()), JavaIoSerializable {
	companion object {}
}
