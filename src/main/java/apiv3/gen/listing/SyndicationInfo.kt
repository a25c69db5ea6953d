/*
 * Serializable model with two optional text fields, both null until set or decoded.
 */
package apiv3.gen.listing

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SyndicationInfo : Model<SyndicationInfo>(serializer()), JavaIoSerializable {
    var description: String? = null
    var headline: String? = null
}
