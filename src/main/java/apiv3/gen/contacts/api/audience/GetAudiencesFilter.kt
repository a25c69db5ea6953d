/*
 * Field-less model; fromJson discards each key of the JSON it reads.
 */
package apiv3.gen.contacts.api.audience

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetAudiencesFilter : Model<GetAudiencesFilter>(serializer()), JavaIoSerializable {
    companion object
}
