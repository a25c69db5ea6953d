/*
 * Holds a rendered email's body, subject, send time and deliverable id, passing its generated
 * serializer to Model; every field is nullable and starts null.
 */
package apiv3.gen.notification.notifications

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * A rendered email with its delivery details.
 */

@Serializable
class RenderedEmail : Model<RenderedEmail>(serializer()), JavaIoSerializable {
  var body: String? = null
  @SerialName("deliverableId")
  var deliverableID: String? = null
  var sentOn: Long? = null
  var subject: String? = null

  companion object
}
