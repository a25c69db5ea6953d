/*
 * Holds editor, owner and permission settings in a serializable model whose nullable fields all
 * default to null.
 */
package apiv3.gen.listing

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The ownerUserID property is written and read under the key ownerUserId in serialized form.
 */
@Serializable
class Permissions(
    var editorsUserIds : List<String>? = null,
    var leadsGoToOwners : Boolean? = null,
    var mlsPermissions : List<String>? = null,
    @SerialName("ownerUserId")
    var ownerUserID : String? = null,
) : Model<Permissions>(Permissions.serializer()), JavaIoSerializable {
    
    
}
