/*
 * Holds one recurring event of a contact as nullable fields, with the class's generated serializer
 * handed to Model.
 */
package apiv3.gen.contacts.api.contact

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class RecurringEvent
  : Model<RecurringEvent>(serializer()), JavaIoSerializable {

  // Kotlin name contactID is written and read under the key contactId.
  @SerialName("contactId")
  var contactID: String? = null
  var createdAt: Long? = null
  var dueDate: String? = null
  // Decoded by the code-based serializer nested in EventType.
  @Serializable(with = EventType.CodeLookup.CodeSerializer::class)
  var eventType: EventType? = null
  var id: String? = null
  var title: String? = null
  var updatedAt: Long? = null

}
