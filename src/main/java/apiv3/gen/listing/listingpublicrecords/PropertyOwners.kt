/*
 * Holds a property's owner details as a serializable model. Every field is a mutable, nullable JVM
 * field that starts as null, and ownerOccupancy is written as its OwnerOccupancy integer code.
 */
package apiv3.gen.listing.listingpublicrecords

import apiv3.Model
import kotlinx.serialization.Serializable
import unnamed.StringListSerializer
import utils.JavaIoSerializable

@Serializable
class PropertyOwners : Model<PropertyOwners>(PropertyOwners.serializer()), JavaIoSerializable {
    @JvmField
    @Serializable(with = OwnerOccupancy.ValueMap.Serializer::class)
    var ownerOccupancy: OwnerOccupancy? = null

    @JvmField
    var ownerTrustFlag: List<@Serializable(with = ExtendedBool.Lookup.Serializer::class) ExtendedBool?>? = null

    @JvmField
    var searchDisplayOwners: String? = null

    @JvmField
    @Serializable(with = StringListSerializer::class)
    var searchableOwners: MutableList<String>? = null
}
