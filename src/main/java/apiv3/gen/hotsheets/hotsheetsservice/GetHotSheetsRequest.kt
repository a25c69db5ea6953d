/*
 * Holds the serializable parameters for a hot sheets fetch, and every field starts as null.
 */
package apiv3.gen.hotsheets.hotsheetsservice

import apiv3.Model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class GetHotSheetsRequest : Model<GetHotSheetsRequest>(serializer()), JavaIoSerializable {

    var experiments: List<String>? = null

    var num: Int? = null

    var start: Int? = null

    /**
     * The Kotlin name differs from the wire key userId.
     */
    @SerialName("userId")
    var userID: String? = null
}
