/*
 * Holds a client-facing listing summary: address parts, list and close prices with their dates,
 * listing id and media URLs, each nullable and null when absent.
 */
package apiv3.gen.inventoryapps.folder.external.folderserviceext

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DealListingFolderForClientExt(
    var address: String? = null,
    var city: String? = null,
    var closeDate: Long? = null,
    var closePrice: Double? = null,
    var listDate: Long? = null,
    var listPrice: Double? = null,
    var listingId: String? = null,
    var mediaUrl: List<String>? = null,
    var state: String? = null,
    var zipcode: String? = null
) : Model<DealListingFolderForClientExt>(serializer()), JavaIoSerializable
