/*
 * Response model holding a nullable resendStatus flag and a ResponseStatus, both null until
 * assigned.
 */
package apiv3.gen.identityprofileapi

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable()
class ResendRegistrationResponse : Model<ResendRegistrationResponse>(serializer()), JavaIoSerializable {
  /**
   * Declared so the serialization plugin places serializer() here, which the class header passes
   * to Model.
   */
  companion object
  var resendStatus: Boolean? = null
  var status: ResponseStatus? = null
}
