/*
 * Links a deal to a folder through a serializable record holding the folder address, processed
 * listing, two external folder types, a listing id and referral info. It hands its generated
 * serializer to Model and also implements JavaIoSerializable.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import apiv3.gen.inventoryapps.folder.external.folderserviceext.DealListingFolderExt
import apiv3.gen.inventoryapps.folder.external.folderserviceext.DealListingFolderForClientExt
import apiv3.gen.inventoryapps.folder.folderservicecommon.FolderAddress
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DealListingFolder(
        // address
        var address: FolderAddress? = null,
        // createEmptyFolder
        var createEmptyFolder: Boolean? = null,
        // id
        var id: String? = null,
        // listing
        var listing: ProcessedListing? = null,
        // listingFolder
        var listingFolder: DealListingFolderExt? = null,
        // listingFolderForClient
        var listingFolderForClient: DealListingFolderForClientExt? = null,
        // listingId
        @SerialName("listingId")
        var listingID: String? = null,
        // referralInfo
        var referralInfo: DealReferralInfo? = null
) : Model<DealListingFolder>(serializer()), JavaIoSerializable
