/*
 * Holds the nullable list of DealContact entries carried by the serialized field named data.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DealContacts : Model<DealContacts>(DealContacts.serializer()), JavaIoSerializable {
  @SerialName("data")
  var contacts: List<DealContact>? = null
}
