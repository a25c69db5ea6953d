/*
 * Holds a postal address as four nullable strings, null until set, and hands Model its
 * plugin-generated serializer.
 */
package apiv3.gen.tmclients.dealsmodelclient

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Address : Model<Address>(Companion.serializer()), JavaIoSerializable {
    var address: String? = null
    var city: String? = null
    var state: String? = null
    var zipcode: String? = null

    companion object
}
