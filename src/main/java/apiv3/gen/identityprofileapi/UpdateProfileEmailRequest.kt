/*
 * Request model whose four nullable fields, including a Role list, are encoded through the
 * plugin-generated serializer handed to Model.
 */
package apiv3.gen.identityprofileapi

import apiv3.Model
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable()
class UpdateProfileEmailRequest : Model<UpdateProfileEmailRequest>(serializer()), JavaIoSerializable {
  companion object
  var email: String? = null
  var roles: List<Role>? = null
  var userEmail: String? = null
  var userId: String? = null
}
