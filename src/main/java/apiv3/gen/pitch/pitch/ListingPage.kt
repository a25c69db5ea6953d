/*
 * Property-less serializable model that hands its generated serializer to Model.
 */
package apiv3.gen.pitch.pitch

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ListingPage : Model<ListingPage>(serializer()), JavaIoSerializable {
    companion object
}
