/*
 * Serializable team record whose fields are all nullable and start as null, so a value that was
 * never set stays distinct from one that was; Model is constructed with the class's generated
 * serializer.
 */
@file:Suppress("ALL")

package apiv3.gen.people.api.person

import apiv3.Model
import apiv3.gen.profile.ttypes.AgentDisplayProfile
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Team
    : Model<Team>(serializer()), JavaIoSerializable {
  companion object

  var avatarUrl: String? = null
  var createdAt: Long? = null
  /**
   * The team's CRM ID.
   */
  var crmId: String? = null
  var email: String? = null
  var experienceManagerEmail: String? = null
  var externalId: String? = null
  var highTouch: Boolean? = null
  var id: String? = null
  var isIndividual: Boolean? = null
  var members: MutableList<TeamMember>? = null
  // officeId holds one office and officeIds a list; nothing here keeps the two consistent with
  // each other.
  var officeId: String? = null
  /**
   * List of office IDs.
   */
  var officeIds: MutableList<String>? = null
  var officeName: String? = null
  var phone: String? = null
  var profilePages: MutableList<AgentDisplayProfile>? = null
  var safeUrlName: String? = null
  var salesforceId: String? = null
  var teamName: String? = null
  var title: String? = null
  var updatedAt: Long? = null
}
