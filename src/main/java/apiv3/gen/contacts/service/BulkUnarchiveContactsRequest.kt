/*
 * Request body for a bulk contact unarchive, with the same four fields as the deletion request,
 * all of them public read-write properties.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable()
class BulkUnarchiveContactsRequest(
  var contactIds: MutableList<String?>? = null,
  var personId: String? = null,
  var roles: MutableList<Role>? = null,
  var userId: String? = null
) : Model<BulkUnarchiveContactsRequest>(serializer()), JavaIoSerializable
