/*
 * Holds a settlement agent's contact and branch details as a serializable model; each field is
 * nullable and defaults to null, so any subset of them may be present.
 */
package apiv3.gen.apexproxy.apexproxycommon

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Two fields use different wire names (agencyId, avatarUrl), and partnerType goes through the
 * integer-code serializer, so an unknown code leaves it null.
 */
@Serializable
class SettlementAgent(
    @SerialName("agencyId")
    var agencyID: String? = null,
    @SerialName("avatarUrl")
    var avatarURL: String? = null,
    var branchLocation: String? = null,
    var branchName: String? = null,
    var emailAddress: String? = null,
    var firstName: String? = null,
    var id: String? = null,
    var lastName: String? = null,
    @Serializable(with = PartnerType.CodeLookup.PartnerTypeSerializer::class)
    var partnerType: PartnerType? = null,
    var phoneNumber: String? = null,
) : Model<SettlementAgent>(serializer()), JavaIoSerializable {
    companion object {}
}
