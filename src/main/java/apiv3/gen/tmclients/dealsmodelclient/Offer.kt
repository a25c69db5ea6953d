/*
 * Serializable holder of a nullable close date and close price; it passes its generated serializer
 * to the Model base.
 */
package apiv3.gen.tmclients.dealsmodelclient

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Offer : Model<Offer>(serializer()), JavaIoSerializable {

    var closeDate : Long? = null
    var closePrice : Double? = null

    companion object
}
