/*
 * Holds optional building details; each field defaults to null, and the agreement type is
 * serialized as its integer code through the enum's own serializer.
 */
package apiv3.gen.listing

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class BuildingInformation(
    var architect: String? = null,
    @Serializable(with = BuildingAgreementType.ValueLookup.Serializer::class)
    var buildingAgreementType: BuildingAgreementType? = null,
    var developer: String? = null
): Model<BuildingInformation>(serializer()), JavaIoSerializable {
companion object
}
