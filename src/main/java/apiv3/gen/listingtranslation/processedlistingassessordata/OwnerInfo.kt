/*
 * Holds assessor data about a property's owners as a serializable model, passing its generated
 * serializer to Model; every field is nullable and starts as null, so any field missing from the
 * data stays null.
 */
package apiv3.gen.listingtranslation.processedlistingassessordata

import apiv3.Model
import kotlinx.serialization.Serializable
import unnamed.StringListSerializer
import utils.JavaIoSerializable

@Serializable
@Suppress("unused")
class OwnerInfo : Model<OwnerInfo>(OwnerInfo.serializer()), JavaIoSerializable {
    companion object

    @Serializable
    var deprecatedYearsOwned: Long? = null

    @Serializable
    var lastSoldDate: Long? = null

    @Serializable
    var mailAddress: String? = null

    @Serializable
    var ownerOccupied: String? = null

    @Serializable
    var owners: List<Owner>? = null

    @Serializable
    var ownershipTransferDate: Long? = null

    @Serializable
    var searchDisplayOwners: String? = null

    /**
     * Encoded through StringListSerializer instead of the default list serializer used for owners.
     */
    @Serializable(with = StringListSerializer::class)
    var searchableOwners: List<String>? = null

    @Serializable
    var title: String? = null

    @Serializable
    var yearsOwned: Double? = null
}
