/*
 * Wraps a deal's active work order details as a list in data, which stays null unless set.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DealActiveWorkOrderDetails(
        var data: List<DealActiveWorkOrderDetail>? = null
) : Model<DealActiveWorkOrderDetails>(serializer()), JavaIoSerializable
