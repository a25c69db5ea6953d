/*
 * Holds one profile record as a kotlinx-serializable model and hands its generated serializer to
 * the Model base. Every field is nullable and starts null, so an instance can be created empty and
 * filled in piece by piece.
 */
package apiv3.gen.profile.ttypes

import apiv3.Model
import apiv3.gen.fullcontact.FullContactInformation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Entity : Model<Entity>(serializer()), JavaIoSerializable {

    /**
     * Read and written under the key _id instead of the property name.
     */
    @SerialName("_id")
    var entityId: String? = null

    var agentProfile: AgentProfile? = null

    var displayName: String? = null

    var email: String? = null

    var firstName: String? = null

    var fullContactProfile: FullContactInformation? = null

    var imagePath: String? = null

    var lastName: String? = null

    var leadProfile: LeadProfile? = null

    var phone: String? = null

    var profileTypes: kotlin.collections.Set<ProfileType?>? = null

    var staffProfile: StaffProfile? = null

    var userProfile: UserProfile? = null

    companion object
}
