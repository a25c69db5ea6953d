/*
 * Holds the reply to a hot sheet delete as one optional status, null unless set.
 */
package apiv3.gen.hotsheets.hotsheetsservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
data class DeleteHotSheetResponse(
    var status: ResponseStatus? = null
) : Model<DeleteHotSheetResponse>(serializer()), JavaIoSerializable
