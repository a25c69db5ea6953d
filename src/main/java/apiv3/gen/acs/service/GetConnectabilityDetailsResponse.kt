/*
 * Holds a connectability reply as kotlinx-serializable data and passes its own generated
 * serializer to the Model base. Each field is optional and stays null when the reply leaves it
 * out.
 */
package apiv3.gen.acs.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable public class GetConnectabilityDetailsResponse : Model<GetConnectabilityDetailsResponse>(GetConnectabilityDetailsResponse.serializer()), JavaIoSerializable {
    public var isBrandable: Boolean? = null
    public var isConnectable: Boolean? = null
    public var status: ResponseStatus? = null
    public companion object
}
