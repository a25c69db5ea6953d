/*
 * EnrichError is field-less; Model receives its serializer from the constructor call.
 */
package apiv3.gen.contacts.api.enricherror

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class EnrichError : Model<EnrichError>(serializer()), JavaIoSerializable {
    companion object
}
