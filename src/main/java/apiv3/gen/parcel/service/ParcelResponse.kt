/*
 * Wraps a list of parcels with a response status; either is null when absent from decoded input.
 */
package apiv3.gen.parcel.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import utils.JavaIoSerializable

@kotlinx.serialization.Serializable
class ParcelResponse(
    var parcels: List<Parcel>? = null,
    var status: ResponseStatus? = null,
) : Model<ParcelResponse>(serializer()), JavaIoSerializable
