/*
 * Holds mutable, nullable metadata for a folder, with timestamps as Long values. Every field
 * defaults to null, so a partly filled object still serializes.
 */
package apiv3.gen.inventoryapps.folder.folderservicecommon

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * SerialName keeps the wire keys dmsFolderId and hasListingId, while the Kotlin properties end in
 * ID.
 */
@Serializable
data class DealListingFolderMetadata(
    var createdAt: Long? = null,
    var createdBy: String? = null,
    var createdByTeam: String? = null,
    @SerialName("dmsFolderId")
    var dmsFolderID: String? = null,
    var folderName: String? = null,
    @SerialName("hasListingId")
    var hasListingID: Boolean? = null,
    var lastUpdatedAt: Long? = null,
    var sourceType: SourceType? = null,
) : JavaIoSerializable, Model<DealListingFolderMetadata>(serializer())
