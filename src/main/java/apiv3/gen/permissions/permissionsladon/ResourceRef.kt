/*
 * Pairs a resource id with its type string; both are nullable, so absent JSON keys decode as null.
 */
package apiv3.gen.permissions.permissionsladon

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

// Resource Ref
@Serializable
class ResourceRef(
  var id: String? = null,
  var type: String? = null
) : Model<ResourceRef>(ResourceRef.serializer()), JavaIoSerializable {

  companion object
}
