/*
 * Serializable model holding an optional agent and customer, both null until set.
 */
@file:Suppress("ALL")

package apiv3.gen.people.api.person

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Profile
    : Model<Profile>(serializer()), JavaIoSerializable {
  companion object

  var agent: Agent? = null
  var customer: Customer? = null
}
