/*
 * A key and a value, both optional strings that are null when absent.
 */
package apiv3.gen.common.utils

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class StringKeyValuePair(
    var key: String? = null,
    var value: String? = null,
) : Model<StringKeyValuePair>(serializer()), JavaIoSerializable {
    companion object
}
