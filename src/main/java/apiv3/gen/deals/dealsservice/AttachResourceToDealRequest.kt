/*
 * Carries a request to attach resources to a deal: the attachments, an optional deal locator and
 * auto-create flag, plus caller identity fields such as user, team, roles and experiments. It
 * passes its generated serializer to the Model base, and @SerialName maps the ID properties to
 * their wire names.
 */
package apiv3.gen.deals.dealsservice

import apiv3.Model
import apiv3.gen.deals.dealsmodel.AttachmentRefs
import apiv3.gen.deals.dealsmodel.DealLocatorRef
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property defaults to null, so an instance can be built with any subset of fields set.
 */
@Serializable
public class AttachResourceToDealRequest(
  /**
   * the attachments to attach to the deal
   */
  public var attachments: AttachmentRefs? = null,
  public var autoCreate: Boolean? = null,
  public var dealLocatorResource: DealLocatorRef? = null,
  public var experiments: List<String>? = null,
  @SerialName("impersonatorId")
  public var impersonatorID: String? = null,
  public var isMobileApp: Boolean? = null,
  public var resources: Map<String, String>? = null,
  public var roles: List<Role>? = null,
  @SerialName("teamId")
  public var teamID: String? = null,
  public var userEmail: String? = null,
  @SerialName("userId")
  public var userID: String? = null,
  public var userType: UserType? = null,
  public var userTypeOverrides: Map<String, UserType?>? = null
) : Model<AttachResourceToDealRequest>(serializer()), JavaIoSerializable
