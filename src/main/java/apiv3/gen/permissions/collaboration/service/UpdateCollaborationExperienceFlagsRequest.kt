/*
 * Models the request body for changing collaboration experience flags for a user, team,
 * application or resource, as a kotlinx-serializable class where every field is optional and
 * defaults to null. Public fields can be read and written directly. The private ones can only be
 * written from outside, through the setters below, but serialization still reads and writes them.
 */
package apiv3.gen.permissions.collaboration.service

import apiv3.Model
import apiv3.gen.common.application.ResourceType
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class UpdateCollaborationExperienceFlagsRequest(
    var appVersion: String? = null,
    private var application: ResourceType? = null,
    var experiments: List<String?>? = null,
    private var flagsToChange: Map<String, Boolean>? = null,
    @SerialName("impersonatorId")
    var impersonatorID: String? = null,
    private var isMobileApp: Boolean? = null,
    private var resource: ResourceType? = null,
    var roles: List<Role>? = null,
    @SerialName("teamId")
    private var teamID: String? = null,
    @SerialName("userId")
    private var userID: String? = null,
    var userType: UserType? = null,
    var userTypeOverrides: Map<String, UserType?>? = null
) : Model<UpdateCollaborationExperienceFlagsRequest>(serializer()), JavaIoSerializable {
    fun setApplication(application: ResourceType?) {
        this.application = application
    }
    /**
     * Maps each flag name to the boolean it should take; passing null clears the whole map rather
     * than any single flag.
     */
    fun setFlagsToChange(flagsToChange: Map<String, Boolean>?) {
        this.flagsToChange = flagsToChange
    }
    fun setIsMobileApp(isMobileApp: Boolean?) {
        this.isMobileApp = isMobileApp
    }
    fun setResource(resource: ResourceType?) {
        this.resource = resource
    }
    fun setTeamID(teamID: String?) {
        this.teamID = teamID
    }
    fun setUserID(userID: String?) {
        this.userID = userID
    }
    companion object {}
}
