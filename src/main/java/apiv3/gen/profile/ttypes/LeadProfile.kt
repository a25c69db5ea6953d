/*
 * Holds a lead's profile as a flat set of nullable properties, each defaulting to null so that any
 * subset can be given. The class is marked for kotlinx serialization and passes its generated
 * serializer to the Model base class. It also implements JavaIoSerializable.
 */
package apiv3.gen.profile.ttypes

import apiv3.Model
import apiv3.gen.common.utils.Note
import apiv3.gen.customerprofile.ContactMethod
import apiv3.gen.customerprofile.CustomerInterestType
import apiv3.gen.customerprofile.CustomerPhase
import apiv3.gen.customerprofile.EmailPreferences
import apiv3.gen.user.user.CustomerChannel
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field is a mutable var with no checks between fields, so callers may set or clear any of
 * them after construction, and null stays distinct from zero or an empty list.
 */
@Serializable
class LeadProfile (
  var badges: ClientBadgesInfo? = null,
  var budget: Int? = null,
  var createdAt: Long? = null,
  var customerChannel: CustomerChannel? = null,
  var customerId: String? = null,
  var customerInterestType: CustomerInterestType? = null,
  var customerNotes: List<Note>? = null,
  var emailPreferences: EmailPreferences? = null,
  var firstName: String? = null,
  var geographyPreferences: GeographyPreferences? = null,
  var hasBeenInvited: Boolean? = null,
  var invitedBy: List<String>? = null,
  var isArchived: Boolean? = null,
  var lastActiveAt: Long? = null,
  var lastLoginAt: Long? = null,
  var lastName: String? = null,
  var numBoards: Int? = null,
  var numSavedSearchAlerts: Int? = null,
  var numSubmissions: Int? = null,
  var owners: List<LeadOwner>? = null,
  var phase: CustomerPhase? = null,
  var phone: String? = null,
  var preferredContactMethod: ContactMethod? = null,
  var primaryAgentId: String? = null,
  var submissionMaxPrice: Double? = null,
  var submissionMinPrice: Double? = null,
  var updatedAt: Long? = null
):  Model<LeadProfile>(LeadProfile.serializer()), JavaIoSerializable {
  /**
   * The empty companion object lets extension functions be declared on LeadProfile.Companion and
   * called as LeadProfile.name(...).
   */
  companion object
}
