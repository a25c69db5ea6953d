/*
 * Response to the badge-clearing request, holding only an optional status that defaults to null
 * and is set only through the constructor.
 */
package apiv3.gen.savedsearch.savedsearchservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import utils.JavaIoSerializable

import kotlinx.serialization.Serializable

@Serializable
class ClearBadgesForListingsResponse(
  // Field Init
  private var status: ResponseStatus? = null
): Model<ClearBadgesForListingsResponse>(serializer()), JavaIoSerializable
