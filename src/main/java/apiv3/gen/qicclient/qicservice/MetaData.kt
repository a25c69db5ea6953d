/*
 * Serializable metadata holding an event UUID, session ID and trace ID, all nullable.
 */
package apiv3.gen.qicclient.qicservice

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class MetaData: Model<MetaData>(MetaData.serializer()), JavaIoSerializable
{
    var eventUUID: String? = null
    // The Kotlin property is sessionID, but the serialized key is sessionId, and traceID is
    // handled the same way.
    @SerialName("sessionId")
    var sessionID: String? = null
    @SerialName("traceId")
    var traceID: String? = null
}
