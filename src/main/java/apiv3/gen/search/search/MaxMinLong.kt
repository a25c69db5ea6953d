/*
 * Holds an optional upper and lower Long bound, passing its generated serializer to the Model
 * base.
 */
package apiv3.gen.search.search

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class MaxMinLong(
    var max: Long? = null,
    var min: Long? = null,
) : Model<MaxMinLong>(serializer()), JavaIoSerializable {
    companion object {
    }
}
