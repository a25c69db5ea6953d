/*
 * Location model of nullable address, building and area strings, all null until set, handing its
 * generated serializer to Model.
 */
package apiv3.gen.search.search

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Location : Model<Location>(Location.serializer()), JavaIoSerializable {
    var address: String? = null
    var buildingAddress: String? = null
    var buildingName: String? = null
    var city: String? = null
    var geography: String? = null
    /**
     * The serialized key is mrisId, while the Kotlin property is mrisID.
     */
    @SerialName("mrisId")
    var mrisID: String? = null
    var neighborhood: String? = null
    var state: String? = null
    var street: String? = null

    companion object {
    }
}
