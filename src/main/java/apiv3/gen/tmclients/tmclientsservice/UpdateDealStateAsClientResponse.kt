/*
 * Response to a client deal-state update, holding only a nullable status, encoded through Model
 * with its generated serializer.
 */
package apiv3.gen.tmclients.tmclientsservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class UpdateDealStateAsClientResponse(
    var status: ResponseStatus? = null,
) : Model<UpdateDealStateAsClientResponse>(UpdateDealStateAsClientResponse.serializer()),
    JavaIoSerializable {

    companion object
}
