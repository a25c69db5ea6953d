/*
 * Serializable record of a person ID and a direct flag, both null until set.
 */
package apiv3.gen.contacts.api.contact

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class RelationshipShare
  : Model<RelationshipShare>(serializer()), JavaIoSerializable {

  var direct: Boolean? = null
  var personID: String? = null

}
