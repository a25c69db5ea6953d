/*
 * Holds a listing's dates as nullable Long values and its market-day counts as nullable Int
 * values, all null until set, and hands its generated serializer to Model.
 */
package apiv3.gen.listingtranslation.processedlisting

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ListingDate : Model<ListingDate>(serializer()), JavaIoSerializable {
    var available: Long? = null
    var closed: Long? = null
    var contract: Long? = null
    var cumulativeDaysOnMarket: Int? = null
    var daysOnMarket: Int? = null
    var lastStatusChange: Long? = null
    var listed: Long? = null
    var offMarket: Long? = null
    var priceStatusUpdated: Long? = null
    var updated: Long? = null

    companion object
}
