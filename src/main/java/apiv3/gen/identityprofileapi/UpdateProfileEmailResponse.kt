/*
 * Response model pairing a nullable Person with a ResponseStatus, serialized via the generated
 * serializer passed to Model's constructor.
 */
package apiv3.gen.identityprofileapi

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.people.api.person.Person
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable()
class UpdateProfileEmailResponse : Model<UpdateProfileEmailResponse>(serializer()), JavaIoSerializable {
  companion object
  var person: Person? = null
  var status: ResponseStatus? = null
}
