/*
 * Carries one CRM activity-feed entry for kotlinx.serialization; every field is nullable with a
 * null default, so keys missing from the payload decode to null.
 */
package apiv3.gen.mobilebackendcrm.service

import apiv3.Model
import apiv3.gen.contacts.api.contact.Interaction
import apiv3.gen.feed.models.Token
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Wire keys such as activityId and actorId differ from the property names, so SerialName pins the
 * JSON spelling.
 */
@Serializable
public class CrmActivityFeed(
  @SerialName("activityId") public var activityID: String? = null,
  @SerialName("activityText") public var activityText: String? = null,
  @SerialName("actorId") public var actorID: String? = null,
  @SerialName("createdAt") public var createdAt: Long? = null,
  @SerialName("editable") public var editable: Boolean? = null,
  @SerialName("interaction") public var interaction: Interaction? = null,
  @SerialName("tokens") public var tokens: List<Token>? = null,
) : Model<CrmActivityFeed>(serializer()),JavaIoSerializable {
  public companion object {}
}
