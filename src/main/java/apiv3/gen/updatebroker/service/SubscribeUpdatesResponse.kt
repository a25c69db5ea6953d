/*
 * Serializable response carrying a status, a list of Update batches and latestUpdateId. Every
 * field is nullable and stays null when absent from the input.
 */
package apiv3.gen.updatebroker.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.updatebroker.api.Update
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SubscribeUpdatesResponse(
    var latestUpdateId: Long? = null,
    var status: ResponseStatus? = null,
    var updates: List<Update>? = null,
) : Model<SubscribeUpdatesResponse>(serializer()), JavaIoSerializable {
    companion object
}
