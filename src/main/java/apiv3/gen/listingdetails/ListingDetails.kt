/*
 * Serializable holder for a listing's extra attributes, grouped into maps by value type and keyed
 * by attribute name. Every field starts null.
 */
package apiv3.gen.listingdetails

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ListingDetails: Model<ListingDetails>(ListingDetails.serializer()), JavaIoSerializable {
    var boolDetails: Map<String, Boolean>? = null
    var datetimeDetails: Map<String, String>? = null
    var freeTextDetails: Map<String, String>? = null
    var numericDetails: Map<String, Double>? = null
    /**
     * Named sourceID in Kotlin but read and written under the key sourceId.
     */
    @SerialName("sourceId")
    var sourceID: String? = null
    var textDetails: Map<String, String>? = null
}
