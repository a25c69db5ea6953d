/*
 * Pairs an optional contact with an optional string id. Both are nullable and serialized under
 * their own property names.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import apiv3.gen.contacts.api.contact.Contact
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DealContact : Model<DealContact>(DealContact.serializer()), JavaIoSerializable {
  var contact: Contact? = null;
  var id: String? = null;
}
