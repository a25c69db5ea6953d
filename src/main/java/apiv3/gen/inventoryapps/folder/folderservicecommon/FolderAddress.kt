/*
 * Holds a folder's address, city, state and zipcode as optional strings that default to null.
 */
package apiv3.gen.inventoryapps.folder.folderservicecommon

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
data class FolderAddress(
    var address: String? = null,
    var city: String? = null,
    var state: String? = null,
    var zipcode: String? = null,
) : JavaIoSerializable, Model<FolderAddress>(serializer())
