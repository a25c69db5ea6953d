/*
 * Holds one optional notes string, null by default, serialized with the generated serializer
 * passed to its Model base.
 */
package apiv3.gen.commitments

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CancelledDetails : Model<CancelledDetails>(serializer()), JavaIoSerializable
{
    companion object;

    var notes: String? = null
}
