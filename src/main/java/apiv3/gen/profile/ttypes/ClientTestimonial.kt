/*
 * Holds one client testimonial with a name, quote, star rating and a Long date, all nullable and
 * null by default.
 */
package apiv3.gen.profile.ttypes

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ClientTestimonial : Model<ClientTestimonial>(serializer()), JavaIoSerializable {
    var clientName: String? = null
    var clientQuote: String? = null
    var date: Long? = null
    var starRating: Int? = null

    companion object
    
}
