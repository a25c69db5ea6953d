/*
 * Serializable description of one error: option, numeric code, message, ID and a ResourceRef, all
 * nullable and null by default.
 */
package apiv3.gen.common.application

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class EnrichError(
    var enrichOption: String? = null,
    var errorCode: Int? = null,
    var errorMessage: String? = null,
    var id: String? = null,
    var resourceRef: ResourceRef? = null,
) : Model<EnrichError>(serializer()),
    JavaIoSerializable { companion object }
