/*
 * Holds parking values such as carport, garage and space counts in a serializable, mutable model.
 */
package apiv3.gen.listing

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Each property defaults to null, so any key missing from the decoded input stays null.
 */
@Serializable
class Parking(
    var carPort : Int? = null,
    var garageCount : Int? = null,
    var garageType : List<String>? = null,
    var parkingIncluded : Boolean? = null,
    var parkingSpace : String? = null,
    var totalParkingSpaces : Int? = null,
) : Model<Parking>(Parking.serializer()), JavaIoSerializable {
    
    
}
