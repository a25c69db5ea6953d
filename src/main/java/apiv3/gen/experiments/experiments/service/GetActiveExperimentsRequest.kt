/*
 * A request holding a bot flag and a user identifier, both nullable and null by default.
 */
package apiv3.gen.experiments.experiments.service

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The userID property is written and read under the serialized name userId, not under its Kotlin
 * name.
 */
@Serializable
public class GetActiveExperimentsRequest(
    public var isBot: Boolean? = null,
    @SerialName("userId")
    public var userID: String? = null,
) : Model<GetActiveExperimentsRequest>(serializer()), JavaIoSerializable {
    public companion object
}
