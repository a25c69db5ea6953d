/*
 * Models a team record for kotlinx.serialization, holding contact details, an office, MLS and
 * state licenses, and a list of TeamMemberInfo entries. It passes its plugin-generated serializer
 * to the Model base class.
 */
package apiv3.gen.soup.models

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class TeamInfo(
        @SerialName("avatarUrl")
        var avatarURL: String? = null,
        var company: String? = null,
        var email: String? = null,
        @SerialName("hexId")
        var hexID: String? = null,
        var members: List<TeamMemberInfo>? = null,
        var mlsLicenses: List<MlsLicense>? = null,
        var name: String? = null,
        var office: Office? = null,
        var phone: String? = null,
        @SerialName("publicProfileUrl")
        var publicProfileURL: String? = null,
        var stateLicenses: List<StateLicense>? = null,
        var title: String? = null,
) : Model<TeamInfo>(serializer()), JavaIoSerializable {

    companion object
}
