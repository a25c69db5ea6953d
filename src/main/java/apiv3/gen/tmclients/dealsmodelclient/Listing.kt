/*
 * Serializable record whose nullable fields all default to null; it hands its kotlinx-generated
 * serializer to the Model base constructor.
 */
package apiv3.gen.tmclients.dealsmodelclient

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Listing : Model<Listing>(serializer()), JavaIoSerializable {

    var address : Address? = null
    var daysOnMarket : Int? = null
    var id : String? = null
    var insights : Insights? = null
    var media : Media? = null
    var offer : Offer? = null
    var price : Double? = null

    companion object
}
