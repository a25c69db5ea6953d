/*
 * Describes one people-search match with display, contact, office and agent-listing fields as a
 * kotlinx.serialization model. Every property defaults to null, so keys absent from the input
 * decode as null rather than failing.
 */
package apiv3.gen.peoplesearch.service

import apiv3.Model
import apiv3.gen.agentintelligence.models.EntityType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class PeopleSearchResult(
    public var agentListingInfo: AgentListingInfo?=null,
    public var agentsCount: Int?=null,
    @SerialName("avatarUrl")
    public var avatarURL: String?=null,
    public var company: String?=null,
    public var displayName: String?=null,
    public var email: String?=null,
    public var entityType: EntityType?=null,
    public var geo: String?=null,
    public var id: String?=null,
    public var isPublic: Boolean?=null,
    @SerialName("officeId")
    public var officeID: String?=null,
    public var officeLocation: String?=null,
    public var title: String?=null,
    public var urlName: String?=null
) : Model<PeopleSearchResult>(serializer()), JavaIoSerializable {
    public companion object
}
