/*
 * CacheControl has no fields, so toJson writes it as an empty object.
 */
package apiv3.gen.common.cachecontrol

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CacheControl : Model<CacheControl>(serializer()), JavaIoSerializable {
    companion object
}
