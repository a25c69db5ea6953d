/*
 * Wraps one nullable ResponseStatus, defaulting to null, and passes its kotlinx-generated
 * serializer() to Model.
 */
package apiv3.gen.search.savedsearchesapi

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ClearBadgesResponse(
    var status: ResponseStatus? = null
) : Model<ClearBadgesResponse>(serializer()), JavaIoSerializable
