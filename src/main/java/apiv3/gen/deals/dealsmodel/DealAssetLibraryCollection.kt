/*
 * Pairs a string id with an asset-library Collection; both default to null, and
 * DealAssetLibraryCollections lists these entries.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import apiv3.gen.assetlibrary.assetlibrarymodels.Collection
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DealAssetLibraryCollection(
    var collection: Collection? = null,
    var id: String? = null
) : Model<DealAssetLibraryCollection>(DealAssetLibraryCollection.serializer()), JavaIoSerializable
