/*
 * Serializable record with one nullable contact identifier, named contactID in Kotlin but read and
 * written under the key contactId.
 */
package apiv3.gen.collections.queries.collectionsq.api

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetCollectionUsersContactModel(@SerialName("contactId") public var contactID: String? = null) :
    Model<GetCollectionUsersContactModel>(serializer()), JavaIoSerializable {
  public companion object {
  }
}
