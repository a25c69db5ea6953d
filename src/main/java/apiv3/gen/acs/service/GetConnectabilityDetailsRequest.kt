/*
 * Names one agent whose connectability details are requested; the id defaults to null.
 */
package apiv3.gen.acs.service

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class GetConnectabilityDetailsRequest(
    @SerialName("agentId")
    public var agentID: String? = null,
) : Model<GetConnectabilityDetailsRequest>(serializer()), JavaIoSerializable {
    public companion object
}
