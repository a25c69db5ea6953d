/*
 * Request body for a bulk contact deletion, serialized with kotlinx.serialization, whose generated
 * serializer is passed to the Model base.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable()
class BulkDeleteContactsRequest(
  private var contactIds: MutableList<String?>? = null,
  var personId: String? = null,
  var roles: MutableList<Role>? = null,
  private var userId: String? = null
) : Model<BulkDeleteContactsRequest>(serializer()), JavaIoSerializable {
  fun setContactIds(contactIds: MutableList<String?>?) {
    this.contactIds = contactIds
  }

  /**
   * The constructor property is private and has no Kotlin accessors, so outside the constructor
   * userId can only be set through this capitalised setter.
   */
  fun setUserID(userId: String?) {
    this.userId = userId
  }
}
