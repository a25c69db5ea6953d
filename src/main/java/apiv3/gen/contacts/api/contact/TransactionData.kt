/*
 * A serializable record of logo, license, entity and role data whose nullable fields all default
 * to null, so an empty instance can be built and filled later. It passes its generated serializer
 * to Model and is also Java-serializable.
 */
package apiv3.gen.contacts.api.contact

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.StringListSerializer
import utils.JavaIoSerializable

/**
 * SerialName keeps the wire keys spelled "Url" while the properties use "URL". entityType,
 * licenseState and roleHints are encoded by their named serializers rather than the defaults.
 */
@Serializable
class TransactionData(
    @SerialName("avatarUrlSm")
    var avatarURLSm: String? = null,
    @SerialName("brandLogoUrl")
    var brandLogoURL: String? = null,
    var companyLicenseNumber: String? = null,
    @SerialName("companyLogoUrl")
    var companyLogoURL: String? = null,
    var createdAt: Long? = null,
    var entityName: String? = null,
    @Serializable(with = EntityType.CodeLookup.CodeSerializer::class)
    var entityType: EntityType? = null,
    var id: String? = null,
    var licenseNumber: String? = null,
    @Serializable(with = LicenseState.Lookup.Serializer::class)
    var licenseState: LicenseState? = null,
    var nrdsNumber: String? = null,
    @Serializable(with = StringListSerializer::class)
    var roleHints: List<String>? = null,
    var updatedAt: Long? = null,
): Model<TransactionData>(serializer()), JavaIoSerializable
