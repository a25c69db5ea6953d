/*
 * Holds an agent's details in a kotlinx-serializable model. Every property is nullable and
 * defaults to null, so keys missing from the input decode to null. The generated serializer is
 * passed to the Model base class.
 */
package apiv3.gen.soup.models

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The SerialName annotations keep the wire keys avatarUrl, publicProfileUrl and userId, so
 * renaming avatarURL, publicProfileURL or userID leaves the format unchanged.
 */
@Serializable
class AgentInfo(
    @SerialName(value = "avatarUrl")
    var avatarURL: kotlin.String? = null,
    var closedDealsCount: kotlin.Int? = null,
    var company: kotlin.String? = null,
    var compassAgent: kotlin.Boolean? = null,
    var displayName: kotlin.String? = null,
    var email: kotlin.String? = null,
    var mlsLicenses: kotlin.collections.List<MlsLicense>? = null,
    var office: Office? = null,
    var phone: kotlin.String? = null,
    var profileInfo: ProfileInfo? = null,
    @SerialName(value = "publicProfileUrl")
    var publicProfileURL: kotlin.String? = null,
    var salesManagerInfo: SalesManagerInfo? = null,
    var stateLicenses: kotlin.collections.List<StateLicense>? = null,
    var teamInfo: AgentTeamInfo? = null,
    var title: kotlin.String? = null,
    @SerialName(value = "userId")
    var userID: kotlin.String? = null,

    ) : Model<AgentInfo>(serializer()), JavaIoSerializable {

    companion object
}
