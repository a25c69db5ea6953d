/*
 * Empty model; decoding through fromJson keeps none of the incoming keys.
 */
package apiv3.gen.contacts.api.job

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Job : Model<Job>(serializer()), JavaIoSerializable {
    companion object
}
