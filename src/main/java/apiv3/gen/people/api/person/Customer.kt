/*
 * Serializable model with no properties, built on Model with its generated serializer.
 */
package apiv3.gen.people.api.person

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Customer : Model<Customer>(serializer()), JavaIoSerializable {
    companion object
}
