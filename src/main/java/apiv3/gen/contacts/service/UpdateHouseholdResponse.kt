/*
 * Holds the reply to a household update: an optional household plus a response status, both null
 * until set. Model receives the class's generated serializer.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contacts.api.contact.Household
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class UpdateHouseholdResponse : Model<UpdateHouseholdResponse>(UpdateHouseholdResponse.serializer()), JavaIoSerializable {
  var household: Household? = null
  var status: ResponseStatus? = null

  companion object {
  }
}
