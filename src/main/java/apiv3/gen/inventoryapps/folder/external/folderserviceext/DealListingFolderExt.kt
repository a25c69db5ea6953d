/*
 * Bundles a deal listing folder's id with its DmsSpecificListingPageInfo, external listing and
 * metadata, all nullable with null defaults, so any subset can be built or decoded.
 */
package apiv3.gen.inventoryapps.folder.external.folderserviceext

import apiv3.Model
import apiv3.gen.dmstranslationmodel.DmsSpecificListingPageInfo
import apiv3.gen.inventoryapps.folder.folderservicecommon.DealListingFolderMetadata
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DealListingFolderExt(
    var dmsSpecificListingPageInfo: DmsSpecificListingPageInfo? = null,
    var folderId: String? = null,
    var listingForExt: ListingForExt? = null,
    var metadata: DealListingFolderMetadata? = null
) : Model<DealListingFolderExt>(serializer()), JavaIoSerializable
