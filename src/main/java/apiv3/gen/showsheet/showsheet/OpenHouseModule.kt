/*
 * Holds an inclusion flag and a list of strings; the list is encoded through StringListSerializer
 * rather than the default list handling, and both fields start null.
 */
package apiv3.gen.showsheet.showsheet

import apiv3.Model
import kotlinx.serialization.Serializable
import unnamed.StringListSerializer
import utils.JavaIoSerializable

@Serializable
class OpenHouseModule() : Model<OpenHouseModule>(serializer()), JavaIoSerializable {

    companion object {}

    @kotlinx.serialization.Serializable()
    var isIncluded: Boolean? = null

    @kotlinx.serialization.Serializable(with = StringListSerializer::class)
    var openHouseInfo: List<String>? = null
}
