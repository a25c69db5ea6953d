/*
 * Wraps a list of DealAssetLibraryCollection entries; a missing key decodes to null, while an
 * empty JSON array gives an empty list.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DealAssetLibraryCollections(
    var data: List<DealAssetLibraryCollection>? = null
) : Model<DealAssetLibraryCollections>(DealAssetLibraryCollections.serializer()), JavaIoSerializable
