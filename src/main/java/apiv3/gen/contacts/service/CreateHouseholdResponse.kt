/*
 * Carries the household and response status returned when a household is created; both fields are
 * nullable and default to null, so either may be absent.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contacts.api.contact.Household
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CreateHouseholdResponse(
  var household: Household? = null,
  var status: ResponseStatus? = null,
) : Model<CreateHouseholdResponse>(serializer()), JavaIoSerializable {
  companion object
}
