/*
 * Holds a listing's original and updated price plus a calculation time, all nullable and
 * serialized through Model.
 */
package apiv3.gen.boards.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class BoardListingPriceChange : Model<BoardListingPriceChange>(serializer()), JavaIoSerializable {
    var originalPrice: Double? = null
    var timeCalculated: Long? = null
    var updatedPrice: Double? = null
}
