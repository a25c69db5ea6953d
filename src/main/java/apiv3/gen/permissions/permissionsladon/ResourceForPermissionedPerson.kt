/*
 * Holds one resource granted to a person: its ResourceRef and child refs, capabilities, display
 * name, and grant time and grantor. Every field defaults to null, so absent JSON keys decode as
 * null, and grantedByID is read from the key "grantedById".
 */
package apiv3.gen.permissions.permissionsladon

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

// Resource for Permissioned Person
@Serializable
class ResourceForPermissionedPerson(
  var capabilities: List<@Serializable(with = Capability.CapabilityLookup.CapabilitySerializer::class) Capability?>? = null,
  var children: List<ResourceRef>? = null,
  var displayName: String? = null,
  var grantedAt: Long? = null,
  @SerialName("grantedById")
  var grantedByID: String? = null,
  var resource: ResourceRef? = null
) : Model<ResourceForPermissionedPerson>(ResourceForPermissionedPerson.serializer()), JavaIoSerializable {

  companion object
}
