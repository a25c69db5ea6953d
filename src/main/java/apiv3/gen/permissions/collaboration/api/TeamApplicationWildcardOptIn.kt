/*
 * Holds one team application opt-in record as a kotlinx-serializable model; every field is
 * nullable and defaults to null, so keys missing from the input decode as null.
 */
package apiv3.gen.permissions.collaboration.api

import apiv3.Model
import apiv3.gen.common.application.ResourceType

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
data class TeamApplicationWildcardOptIn(
    var enabled: Boolean? = null,
    var isAdmin: Boolean? = null,
    var optedIn: Boolean? = null,
    @SerialName("personId")
    var personID: String? = null,
    var resourceType: ResourceType? = null,
    @SerialName("teamId")
    var teamID: String? = null,
) : Model<TeamApplicationWildcardOptIn>(TeamApplicationWildcardOptIn.serializer()), JavaIoSerializable
{
    companion object {}
}
