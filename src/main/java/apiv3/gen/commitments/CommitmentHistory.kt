/*
 * Records one history entry (message, numeric state, timestamp and user), each field nullable and
 * null until set.
 */
package apiv3.gen.commitments

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CommitmentHistory : Model<CommitmentHistory>(serializer()), JavaIoSerializable
{
    companion object;

    var msg: String? = null

    var state: Long? = null

    var timestamp: Long? = null

    var user: String? = null

}
